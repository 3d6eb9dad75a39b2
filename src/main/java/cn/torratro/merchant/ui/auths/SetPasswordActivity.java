/*
 * Collects and confirms a new password, then finishes one of three flows chosen by the from extra:
 * register, forget or AccountBinding. open packs mobile, code and from, plus openId and openType
 * in the longer form, and onGetBundle defaults each missing value to an empty string. A
 * TextWatcher on both password fields reruns checkEnterStatus without toasts to keep the button
 * style current, and a click on complete runs it again with toasts before dispatching. Register
 * and AccountBinding both call register, and AccountBinding then chains bindOpendId with the
 * stored ids. Forget calls resetStoreUserPassword and returns to LoginActivity.
 */
package cn.torratro.merchant.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.utils.MyUtils;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;

public class SetPasswordActivity extends BaseActivity {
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

    private String mobile;
    private String code;
    /**
     * Decides the title in init and which request the complete button sends; only "register",
     * "forget" and "AccountBinding" are acted on.
     */
    private String from;
    private String openId;
    /**
     * Filled only by the six-argument open; otherwise both are empty strings.
     */
    private String openType;

    public static void open(final BaseActivity activity, String mobile, String code, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        bundle.putString("from", from);
        activity.startActivity(bundle, SetPasswordActivity.class);
    }

    public static void open(final BaseActivity activity, String mobile, String code, String from,
                            String openId, String openType) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        bundle.putString("from", from);
        bundle.putString("openId", openId);
        bundle.putString("openType", openType);
        activity.startActivity(bundle, SetPasswordActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty-string defaults keep these fields non-null when the short open form or a
        // missing key is used.
        mobile = bundle.getString("mobile", "");
        code = bundle.getString("code", "");
        from = bundle.getString("from", "");
        openId = bundle.getString("openId", "");
        openType = bundle.getString("openType", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any other from value leaves the default title unchanged.
        if ("register".equals(from)) {
            setTitle(R.string.set_password);
        } else if ("forget".equals(from)) {
            setTitle(R.string.new_password);
        }else if ("AccountBinding".equals(from)) {
            setTitle(R.string.set_password);
        }
        //按钮不可点击
        mBtnComplete.setUnClickStyle(false);
        // Only afterTextChanged does work, so every edit to either field rechecks the whole form.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnterStatus(false);
            }

        };
        mEtPassword.addTextChangedListener(textWatcher);
        mEtPasswordAgain.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.ibtn_see_et_password, R.id.ibtn_see_password_again, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_see_et_password:
                MyUtils.changePwdDisplayState(mEtPassword, mIbtnSeeEtPassword);
                break;
            case R.id.ibtn_see_password_again:
                MyUtils.changePwdDisplayState(mEtPasswordAgain, mIbtnSeePasswordAgain);
                break;
            case R.id.btn_complete:
                // A from value outside the three known ones passes the check but sends no request.
                if (checkEnterStatus(true)) {
                    if ("register".equals(from)) {
                        doRegister();
                    } else if ("forget".equals(from)) {
                        resetStoreUserPassword();
                    }else if ("AccountBinding".equals(from)) {
                        doRegister();
                    }
                }
                break;
        }
    }

    /**
     * Stores the returned login through AppApplaction.login before branching. The AccountBinding
     * flow then binds the third-party id instead of going straight to MerchantSettledActivity.
     */
    private void doRegister() {
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.register(code, mobile, mEtPassword.getText().toString()).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                AppApplaction.login(dto);
                dismissLoading();
                if ("AccountBinding".equals(from)){
                    bindOpendId();
                }else {
                    MerchantSettledActivity.open(mContext, dto.storeStatus);
                    finish();
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }

    /**
     * Sends the code and mobile from the Bundle with the stored openId and openType, using the
     * same trailing "2" as ResetAccountBindingActivity. On success it stores the new login and
     * opens MerchantSettledActivity with its storeStatus.
     */
    private void bindOpendId() {
        showLoading();
        Api.AUTH_API.bindOpendId(code, mobile, openId, openType, "2").enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                AppApplaction.login(dto);
                MerchantSettledActivity.open(mContext, dto.storeStatus);
                finish();
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }


    /**
     * Sends both password fields; checkEnterStatus has already required them to be equal.
     */
    private void resetStoreUserPassword() {
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.resetStoreUserPassword(code, mobile, mEtPassword.getText().toString(), mEtPasswordAgain.getText().toString()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                startActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }

    /**
     * A storeStatus of 1 opens MainActivity and finishes every other activity, and any other value
     * opens MerchantSettledActivity with that status.
     */
    private void login() {
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.login(code, "1", mobile, mEtPassword.getText().toString()).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                LogUtil.i("HRF", "" + dto.storeStatus);
                AppApplaction.login(dto);

                if (dto.storeStatus != 1) {
                    LogUtil.i("HRF", "" + dto.storeStatus);
                    MerchantSettledActivity.open(mContext, dto.storeStatus);
                } else {
                    startActivity(MainActivity.class);
                    AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                }
                dismissLoading();
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }

    /**
     * Checks in a fixed order (first field empty, second empty, mismatch, length) and stops at the
     * first failure, marking the button unclickable. For example, "abc123" and "abc124" stop at
     * the mismatch check. isWarm adds a toast for that failure only.
     */
    private boolean checkEnterStatus(boolean isWarm) {
        String passWord = mEtPassword.getText().toString();
        String againPassWord = mEtPasswordAgain.getText().toString();
        if (StringUtil.isEmpty(passWord)) {
            mBtnComplete.setUnClickStyle(false);
            if (isWarm) {
                showToast(getString(R.string.please_enter_password));
            }
            return false;
        }
        if (StringUtil.isEmpty(againPassWord)) {
            mBtnComplete.setUnClickStyle(false);
            if (isWarm) {
                showToast(getString(R.string.please_enter_your_password_again));
            }
            return false;
        }
        if (!passWord.equals(againPassWord)) {
            mBtnComplete.setUnClickStyle(false);
            if (isWarm) {
                showToast(getString(R.string.inconsistent_password_input_twice));
            }
            return false;
        }
        // Length must be within 6 to 20 as judged by CheckUtil.checkLength.
        if (!CheckUtil.checkLength(passWord, 6, 20)) {
            mBtnComplete.setUnClickStyle(false);
            if (isWarm) {
                showToast(R.string.wrong_password_format);
            }
            return false;
        }
        mBtnComplete.setUnClickStyle(true);
        return true;
    }
}
