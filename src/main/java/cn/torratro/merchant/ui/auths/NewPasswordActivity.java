/*
 * Shows the new-password screen through BaseActivity's hooks: getViewId supplies the layout and
 * init sets the title. The two password fields, their image buttons and the complete button are
 * bound by annotation, and clicks on three of them go to onClick. Only the complete button acts:
 * it opens MainActivity and closes this screen.
 */
package cn.torratro.merchant.ui.auths;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;

public class NewPasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.ibtn_see_et_password)
    ImageButton mIbtnSeeEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.ibtn_see_password_again)
    ImageButton mIbtnSeePasswordAgain;
    @BindView(R.id.ll_new)
    LinearLayout mLlNew;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;

    @Override
    protected int getViewId() {
        return R.layout.activity_new_password;
    }

    /**
     * Incoming extras are ignored, so this screen needs nothing from the caller.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.new_password);
    }

    /**
     * The two image-button ids are routed here but fall through to the default branch and do
     * nothing.
     */
    @OnClick({R.id.ibtn_see_et_password, R.id.ibtn_see_password_again, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_complete:
                // Starts MainActivity with an empty bundle, so it receives no values from this
                // screen.
                startActivity(new Bundle(), MainActivity.class);
                // Finishing removes this screen from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
                break;
            default:
                break;
        }
    }


}
