/*
 * Takes feedback text, refuses empty input with a prompt toast, and submits it to the server.
 * Success closes the screen with no toast. Failure hands the code to showStatusMsg with
 * LoginActivity as its target class.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.im.common.utils.ToastUtils;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_input_back)
    EditText etInputBack;

    @Override
    protected int getViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.feedback));
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        // Untrimmed, so feedback made only of spaces is still sent.
        String trim = etInputBack.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        feedback(trim);
    }

    private void feedback(String feedback) {
        // The indicator is dismissed in both callbacks, so it is hidden whichever way the request
        // ends.
        showLoading();
        Api.AUTH_API.feedback(feedback).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
