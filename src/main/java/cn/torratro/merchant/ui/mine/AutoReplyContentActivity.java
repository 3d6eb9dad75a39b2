/*
 * Shows the auto-reply form with title, keyword and content fields. The save button only closes
 * the screen and never reads the fields.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

public class AutoReplyContentActivity extends BaseActivity {

    @BindView(R.id.et_input_title)
    EditText etInputTitle;
    @BindView(R.id.et_input_keywork)
    EditText etInputKeywork;
    @BindView(R.id.et_audo_content)
    EditText etAudoContent;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getViewId() {
        return R.layout.activity_auto_reply_content;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.auto_reply_content));
        // This second call replaces the title set just above, so the add auto-reply title is the
        // one shown.
        setTitle(getString(R.string.add_auto_reply));
    }

    @OnClick(R.id.tv_save)
    public void onClick() {
        finish();
    }
}
