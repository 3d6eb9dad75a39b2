/*
 * Shows a menu with two rows and routes their taps through one onClick, to either the help center
 * or the feedback screen.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

public class HelpAndFeedbackActivity extends BaseActivity {
    @BindView(R.id.linear_help)
    LinearLayout linearHelp;
    @BindView(R.id.linear_feedback)
    LinearLayout linearFeedback;

    @Override
    protected int getViewId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.help_and_feedback));
    }


    @OnClick({R.id.linear_help, R.id.linear_feedback})
    public void onClick(View view) {
        // The ids compared here must match those in the OnClick annotation. Any other id falls
        // through and nothing happens.
        switch (view.getId()) {
            case R.id.linear_help:
                //帮助中心
                startActivity(null, HelpCenterActivity.class);
                break;
            case R.id.linear_feedback:
                startActivity(null, FeedBackActivity.class);
                break;

        }
    }
}
