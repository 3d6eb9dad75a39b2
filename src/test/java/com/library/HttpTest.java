/*
 * Checks how CallBack reports API responses. A privacy-document request reaches success with the
 * document text, a wrong password reaches fail with code 0 and the server's message, and a request
 * without a session fails with 40001. A screen handed that status then finishes and starts the
 * given login screen. Each outcome is appended to a list as one line of text, so a test waits for
 * the list and compares strings.
 */
package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.WebViewActivity;
import cn.torratro.merchant.dot.SysDocDto;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class HttpTest extends AppTest {

    /**
     * Each callback outcome lands here, and the tests wait until it is non-empty.
     */
    private final List<String> results = new ArrayList<>();

    private <T> CallBack<T> record() {
        return new CallBack<T>() {
            @Override public void success(T data) {
                // A SysDocDto is recorded by its docContent so the document text can be matched;
                // any other payload uses its string form.
                results.add("success " + (data instanceof SysDocDto ? ((SysDocDto) data).docContent : data));
            }

            @Override public void fail(int code, String msg) {
                results.add("fail " + code + " " + msg);
            }
        };
    }

    @Test
    public void codeOneReachesSuccessWithThePayload() {
        Api.AUTH_API.sysDoc("privacy").enqueue(this.<SysDocDto>record());
        await(() -> !results.isEmpty());
        assertTrue(results.get(0), results.get(0).startsWith("success <p>隐私协议"));
    }

    @Test
    public void anotherCodeReachesFailWithTheServersCodeAndMessage() {
        // A wrong password comes back as fail with code 0 and 密码错误.
        Api.AUTH_API.login("", "1", "13800000001", "wrong").enqueue(this.<cn.torratro.merchant.dot.LoginDto>record());
        await(() -> !results.isEmpty());
        assertEquals("fail 0 密码错误", results.get(0));
    }

    @Test
    public void aRequestWithoutSessionFailsWith40001AndSendsTheUserToLogin() {
        Api.AUTH_API.feedback("hello").enqueue(this.<EmptyDto>record());
        await(() -> !results.isEmpty());
        assertEquals("fail 40001 登录已失效，请重新登录", results.get(0));

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "t").putExtra("content", "<p>x</p>")).setup().get();
        // showStatusMsg is called directly with 40001 and the login class; the screen then
        // finishes and starts that class.
        screen.showStatusMsg(40001, "登录已失效", LoginActivity.class);
        await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
