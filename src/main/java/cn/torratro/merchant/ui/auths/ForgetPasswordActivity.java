/*
 * Collects a phone number and an SMS code to begin password recovery, then passes both to
 * SetPasswordActivity once the server accepts the code. open stores the mobile in a bundle,
 * onGetBundle reads it back into mobile, and init prefills the account field with it and starts
 * the complete button in its unclickable style. One TextWatcher on both fields reruns
 * checkEnterStatus silently on every edit so the button style follows the inputs, and the click
 * handler reruns it with toasts before verifying. Tapping the code view requests an SMS and calls
 * start on the code view unless the reply message matches the fixed not-found text.
 */
package cn.torratro.merchant.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @des 修改密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;
    /**
     * Refreshed with the account text on each checkEnterStatus call.
     */
    private String mAccount;

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to an empty string when the key is absent, so init sets empty text rather
        // than null.
        mobile = bundle.getString("mobile", "");
    }

    /**
     * Caller entry point; the "mobile" key must match the one onGetBundle reads.
     */
    public static void open(final BaseActivity act, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        act.startActivity(bundle, ForgetPasswordActivity.class);
    }

    private String mobile;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.forget_password));
        mEtAccount.setText(mobile);
        // Stays unclickable-styled until the watcher sees a valid account and a non-empty code.
        mBtnComplete.setUnClickStyle(false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing false suppresses toasts, so typing only restyles the button and the
                // account text color.
                checkEnterStatus(false);
            }
        };

        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.btn_complete, R.id.cv_code})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_complete:
                // The phone check here is stricter than checkEnterStatus, which also accepts an
                // email, so an email account gets a clickable button but stops here without a
                // toast.
                if (!checkEnterStatus(true) || !CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                    return;
                }
                msgCheck(mEtAccount.getText().toString(), mEtVerificationCode.getText().toString());
                break;
            case R.id.cv_code:
                if (!CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                    return;
                }
                sencPhoneCode(mEtAccount.getText().toString());
                break;
        }
    }
    /**
     * 校验短信验证码
     */
    private void msgCheck(String phone, final String code) {
        KeyBoardUtils.hideSoftKeyboard(ForgetPasswordActivity.this);
        // The code goes first and the phone second, followed by the "2" argument.
        Api.AUTH_API.msgCheck( code, phone,"2").enqueue(
                new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto body) {
                        // Reads the fields again at success time instead of using the phone and
                        // code parameters, so the current field text is what gets forwarded.
                        SetPasswordActivity.open(mContext,mEtAccount.getText().toString(), mEtVerificationCode.getText().toString(), "forget");
                        finish();
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        showStatusMsg(errCode, msg, LoginActivity.class);
                    }
                }
        );
    }

    /**
     * 发送短信验证码
     */
    private void sencPhoneCode(String mobile) {
        Api.AUTH_API.getForgeCode(mobile,2).enqueue(new Callback<JsonResult>() {
            @Override
            public void onResponse(Call<JsonResult> call, Response<JsonResult> response) {
                dismissLoading();
                // An HTTP error status carries no body.
                if (response.body() == null) {
                    showToast("数据解析错误");
                    return;
                }
                // Only an exact match with this text is treated as an unknown number; any other
                // non-null body calls start on the code view.
                if (response.body().message.equals("手机号码不存在")){
                    showToast(""+response.body().message);
                }else {
                    mCvCode.start();
                }
            }
            @Override
            public void onFailure(Call<JsonResult> call, Throwable t) {
                dismissLoading();
                // Reached on network or conversion failure; shows the throwable's string form.
                showToast(""+t.toString());
            }
        });
    }
    /**
     * 校验输入状态
     */
    private boolean checkEnterStatus(boolean hint) {
        // The account is checked first: if it is neither a phone nor an email, it turns red and
        // the method returns without looking at the code. For example, a valid phone with an empty
        // code resets the color, leaves the button unclickable and returns false.
        mAccount = mEtAccount.getText().toString();
        String code = mEtVerificationCode.getText().toString();
        if (!CheckUtil.checkPhone(mAccount) && !CheckUtil.checkEmail(mAccount)) {
            if (hint) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnComplete.setUnClickStyle(false);
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        }
        mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        if (StringUtil.isEmpty(code)) {
            if (hint) {
                showToast(getString(R.string.please_inout_verification_code));
            }
            mBtnComplete.setUnClickStyle(false);
            return false;
        } else {
            // Both inputs passed, so the button gets its clickable style.
            mBtnComplete.setUnClickStyle(true);
        }
        return true;
    }
}
