/*
 * A single row leads on to the automatic-reply editor. The screen reads nothing from its bundle
 * and stores no setting itself.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.library.activity.BaseActivity;

import cn.torratro.merchant.R;

/**
 * 聊天设置: leads to the automatic reply of the chat page.
 */
public class ToChatWithSettingActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_to_chat_with_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.chat_setting);
        // A tap hands AutoReplyContentActivity to the base class's startActivity helper, with null
        // as its first argument.
        findViewById(R.id.linear_auto_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, AutoReplyContentActivity.class);
            }
        });
    }
}
