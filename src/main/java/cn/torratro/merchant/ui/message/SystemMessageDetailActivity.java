/*
 * Shows one system message in full. Other screens start it through open, which puts the message id
 * in the intent extras under "msgId". onGetBundle reads the id back, and init passes it to
 * getData. A single request fetches the detail, then the title goes into the screen's title view
 * and the content is shown as rich text.
 */
package cn.torratro.merchant.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.SystemMessageDetailDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.utils.RichTextUtils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;

public class SystemMessageDetailActivity extends BaseActivity {

    /**
     * The id travels as a string, and its key must match the one read in onGetBundle.
     */
    public static void open(Context context, String msgId) {
        Bundle bundle = new Bundle();
        bundle.putString("msgId", msgId);
        Intent intent = new Intent(context, SystemMessageDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_system_message_detail;
    }

    @BindView(R.id.tv_content)
    TextView tv_content;
    private String msgId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        msgId = bundle.getString("msgId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.system_information));
        // Uses the msgId read from the bundle, so it relies on onGetBundle having run first.
        getData(msgId);
    }

    private void getData(String msgId) {

        Api.AUTH_API.userSysMessageDeatil(msgId).enqueue(new CallBack<SystemMessageDetailDto>() {
            @Override
            public void success(SystemMessageDetailDto systemMessageDetailDto) {
                dismissLoading();
                // Both values are concatenated with "" so they reach the views as text.
                mTvTitle.setText(systemMessageDetailDto.getTitle()+"");
                RichTextUtils.setText(tv_content,systemMessageDetailDto.getContent()+"");
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure the content view is left as it is, and the base class reports the
                // status, with LoginActivity passed for it to use.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
