/*
 * Tests the shared library screens and widgets on a plain host activity: the image viewer, the
 * CodeView countdown, and loading dialogs on the two base activity types. It also covers a partly
 * granted camera permission, SelectDialog and HintDialog, the web screens with their
 * certificate-error prompt, and StateLayoutManager. Timed behaviour is driven by running the main
 * looper for set spans. Dialogs the code creates itself are reached through ShadowDialog's latest
 * dialog, so each check reads the one most recently shown.
 */
package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.base.WebViewActivity;
import cn.torratro.merchant.dialog.SelectDialog;
import cn.torratro.merchant.ui.buying.BuyingDetailsActivity;
import cn.torratro.merchant.ui.news.EditQuestionActivity;
import cn.torratro.merchant.ui.spash.GuideActivity;

import com.library.activity.BaseActivity;
import com.library.activity.BaseFullScreenActivity;
import com.library.activity.BigImageShowActivity;
import com.library.activity.WebViewLoadContentActivity;
import com.library.dialog.HintDialog;
import com.library.utils.statusview.OnRetryListener;
import com.library.utils.statusview.StateLayoutManager;
import com.library.widget.CodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LibraryScreensTest extends AppTest {

    /**
     * A bare activity gives the dialogs and widgets a context; JUnit makes a new test instance,
     * and so a new host, for each test method.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bigImageViewerShowsEveryPictureSwipesAndClosesOnTap() {
        // Three URLs with position 1 open the viewer on the second picture.
        Intent intent = new Intent().putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))).putExtra("position", 1);
        BigImageShowActivity viewer = Robolectric.buildActivity(BigImageShowActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        View page = pager.getChildAt(pager.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on the page; the viewer is
        // finishing after one second of looper time.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void codeViewCountsDownSixtySecondsThenComesBack() {
        CodeView view = new CodeView(host);
        view.start();
        // start disables the view for as long as it counts.
        assertFalse(view.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, the text reads 59s, so the count runs down from 60 by one each second.
        assertEquals("59s", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // At 60 seconds the view is enabled again and its text is empty.
        assertTrue(view.isEnabled());
        assertEquals("", view.getText().toString());

        // Reset and started again, it counts from sixty once.
        view.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Reset five seconds into a second run and started once more, it reads 59s one second
        // later, not 54s, so the earlier countdown no longer writes to it.
        view.setRest();
        view.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", view.getText().toString());
    }

    @Test
    public void loadingDialogShownAndDismissedFromAThreadGoesAwayAndARecreatedOneReplacesTheOld() throws Exception {
        signIn("13800000001", "123456");
        BaseActivity[] plain = {Robolectric.buildActivity(EditQuestionActivity.class).setup().get()};
        BaseFullScreenActivity[] full = {Robolectric.buildActivity(GuideActivity.class).setup().get()};
        // Show and dismiss are called off the main thread; after join the looper is idled so
        // anything they posted to it runs before the checks.
        Thread worker = new Thread(() -> {
            plain[0].showLoading();
            plain[0].dismissLoading();
            full[0].showLoading();
            full[0].dismissLoading();
        });
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(plain[0].mLoading.isShowing());
        assertFalse(full[0].mLoading.isShowing());

        plain[0].showLoading();
        full[0].showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog[] old = {plain[0].mLoading, full[0].mLoading};
        // Calling showLoading(true, true) while a dialog is showing replaces it: the old dialog
        // closes and the new mLoading is showing.
        plain[0].showLoading(true, true);
        full[0].showLoading(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(old[0].isShowing());
        assertFalse(old[1].isShowing());
        assertTrue(plain[0].mLoading.isShowing());
        assertTrue(full[0].mLoading.isShowing());
    }

    @Test
    public void aPictureRequestGrantedOnlyInPartOpensNoCamera() throws Exception {
        signIn("13800000001", "123456");
        // Camera granted but storage denied, sent to both screens with request code 10004; neither
        // may start an activity.
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] answered = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        Activity[] screens = {Robolectric.buildActivity(EditQuestionActivity.class).setup().get(),
                Robolectric.buildActivity(BuyingDetailsActivity.class, new Intent().putExtra("goodsId", "801")).setup().get()};
        for (Activity screen : screens) {
            shadowOf(Looper.getMainLooper()).idle();
            // Earlier starts are cleared so only a start caused by the permission result would be
            // seen.
            shadowOf(screen).clearNextStartedActivities();
            screen.onRequestPermissionsResult(10004, asked, answered);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void selectDialogReportsTheTappedChoiceAndCloses() {
        final List<String> taps = new ArrayList<>();
        // A title and two choices; the first choice is shown on btn_top.
        SelectDialog dialog = new SelectDialog(host, "请选择图片", "拍照", "从相册选择");
        dialog.setCallBack(new SelectDialog.CallBack() {
            @Override public void onClickTop() {
                taps.add("top");
            }

            @Override public void onClickBottom() {
                taps.add("bottom");
            }

            @Override public void onCancel() {
                taps.add("cancel");
            }
        });
        dialog.show();
        assertEquals("拍照", ((TextView) dialog.findViewById(R.id.btn_top)).getText().toString());
        dialog.findViewById(R.id.btn_bottom).performClick();
        // Only the bottom callback runs, and the dialog has closed itself.
        assertEquals("[bottom]", taps.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintDialogReportsEachButtonAndCloses() {
        final List<String> taps = new ArrayList<>();
        // An empty title, the message, then the left and right button labels.
        HintDialog dialog = new HintDialog(host, "", "确定删除该消息么", "取消", "确定");
        dialog.setCallback(new HintDialog.Callback() {
            @Override public void onClickLeftBtn() {
                taps.add("left");
            }

            @Override public void onClickRightBtn() {
                taps.add("right");
            }

            @Override public void onClickConfirm() {
            }
        });
        dialog.show();
        assertEquals("确定删除该消息么", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();
        assertFalse(dialog.isShowing());
        // The same dialog is shown again after closing, and the left button reports in turn.
        dialog.show();
        dialog.findViewById(R.id.btn_left).performClick();
        assertEquals("[right, left]", taps.toString());
    }

    @Test
    public void webScreensShowTheirHtml() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "说明").putExtra("content", "<p>店铺说明</p>")).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The content extra is loaded as HTML through loadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>店铺说明</p>"));
        // A certificate error asks whether to go on: here the answer is 继续.
        final List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() {
                answers.add("proceed");
            }

            @Override public void cancel() {
                answers.add("cancel");
            }
        };
        // The client's certificate-error hook shows a dialog, whose right button 继续 is expected to
        // proceed.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, null);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals("继续", ((TextView) question.findViewById(R.id.btn_right)).getText().toString());
        question.findViewById(R.id.btn_right).performClick();

        // Type 1 loads its HTML from the backend, so the test waits until something has been
        // loaded before reading it.
        WebViewLoadContentActivity dict = Robolectric.buildActivity(WebViewLoadContentActivity.class,
                new Intent().putExtra("title", "关于我们").putExtra("type", 1)).setup().get();
        WebView dictWeb = dict.findViewById(R.id.web_view);
        await(() -> shadowOf(dictWeb).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>关于我们：商家端帮助店主管理店铺。</p>", shadowOf(dictWeb).getLastLoadDataWithBaseURL().data);
        // And here 取消.
        shadowOf(dictWeb).getWebViewClient().onReceivedSslError(dictWeb, handler, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("取消", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_left)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        // Each button called its matching handler method once, in the order tapped.
        assertEquals("[proceed, cancel]", answers.toString());
    }

    @Test
    public void stateLayoutShowsContentEmptyAndRetryableErrorStates() {
        final List<String> retries = new ArrayList<>();
        // The builder takes the content, empty, network-error and error layouts, and the id of the
        // view inside the network-error layout that triggers a retry.
        StateLayoutManager states = StateLayoutManager.newBuilder(host).contentView(R.layout.activity_webview)
                .emptyDataView(R.layout.layout_emptydata).netWorkErrorView(R.layout.layout_networkerror)
                .netWorkErrorRetryViewId(R.id.ll_network_error).errorView(R.layout.layout_error)
                .onRetryListener(new OnRetryListener() {
                    @Override public void onRetry() {
                        retries.add("retry");
                    }
                }).build();
        View root = states.getRootLayout();
        // The empty state puts the message into tv_empty and hides the content view, web_view.
        states.showEmptyData(0, "暂无评价");
        assertEquals("暂无评价", ((TextView) root.findViewById(R.id.tv_empty)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.web_view).getVisibility());
        states.showNetWorkError();
        // A click on the retry view calls onRetry once.
        root.findViewById(R.id.ll_network_error).performClick();
        assertEquals("[retry]", retries.toString());
        states.showError();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_error).getVisibility());
        // Showing the error view hides the network-error view shown before it.
        assertEquals(View.GONE, root.findViewById(R.id.ll_network_error).getVisibility());
        states.showContent();
        // Going back to content makes web_view visible again.
        assertEquals(View.VISIBLE, root.findViewById(R.id.web_view).getVisibility());
    }
}
