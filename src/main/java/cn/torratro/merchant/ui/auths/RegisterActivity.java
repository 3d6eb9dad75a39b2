/*
 * Runs the phone-number registration screen: the user enters a number, requests an SMS code,
 * enters it and agrees to the terms, then the code is checked with the server before moving on to
 * SetPasswordActivity. checkEnterStatus is the single validation routine. It runs quietly on every
 * text change and checkbox toggle to update the register button's style, and runs again with
 * toasts when the button is pressed. Both server calls are queued through Api.AUTH_API with a
 * CallBack whose success and fail methods drive the next step.
 */
package cn.torratro.merchant.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.btn_register)
    BGButton mBtnRegister;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_securet)
    TextView mTvSecuret;
    /**
     * Overwritten with the account text on every validation pass; in this class it is only written
     * and read inside checkEnterStatus.
     */
    private String mAccount;

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.register);
        // Starts in the unclickable style because both fields begin empty and the box unchecked.
        mBtnRegister.setUnClickStyle(false);
        // One watcher is shared by both text fields, since any edit to either one re-runs the same
        // full validation.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing false keeps typing from raising toasts; only the button style and the
                // phone field's color change.
                checkEnterStatus(false);
            }
        };
        mEtAccount.addTextChangedListener(watcher);
        mEtVerificationCode.addTextChangedListener(watcher);
        mCbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking the agreement box re-evaluates everything, so the button
                // style follows the box.
                checkEnterStatus(false);
            }
        });
    }

    @OnClick({R.id.cv_code, R.id.btn_register, R.id.tv_protocol, R.id.tv_securet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // Requesting a code checks only the phone format, not the code field or the
                // agreement box.
                if (CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                    sencPhoneCode(mEtAccount.getText().toString());
                } else {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                }
                break;
            case R.id.btn_register:
                // checkEnterStatus(true) shows a toast for the first failing rule, so pressing the
                // button explains why nothing happened.
                if (checkEnterStatus(true)) {
                    if (CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                        msgCheck(mEtAccount.getText().toString(),mEtVerificationCode.getText().toString());
                    }
                }
                break;
            case R.id.tv_protocol:
                // Opens the agreement screen with a display title and the key "registration"; the
                // privacy link below passes the key "privacy".
                AgreementActivity.open(this,"用户协议","registration");
                break;
            case R.id.tv_securet:
                AgreementActivity.open(this,"隐私协议","privacy");
                break;
        }
    }

    private void sencPhoneCode(String account) {
        // The code-view start runs only after the server accepts the request, so a failed request
        // leaves the view untouched.
        Api.AUTH_API.getCode(account,1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int status, String statusMsg) {
                // Failures go to BaseActivity.showStatusMsg together with LoginActivity.class.
                showStatusMsg(status, statusMsg, LoginActivity.class);
            }
        });
    }

    private void msgCheck(String account,String phoneCode) {
        // Hides the keyboard before the request so it does not cover the result.
        KeyBoardUtils.hideSoftKeyboard(this);
        // The argument order here is code, then account, then the string "1", unlike getCode,
        // which takes the account first and an int.
        Api.AUTH_API.msgCheck(phoneCode,account,"1").enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                // The fields are read again when the response arrives, so SetPasswordActivity
                // receives whatever text they hold then, tagged "register".
                SetPasswordActivity.open(RegisterActivity.this, mEtAccount.getText().toString(), mEtVerificationCode.getText().toString(), "register");
                // Finishing means back from the password screen skips registration.
                finish();
            }

            @Override
            public void fail(int status, String statusMsg) {
                showStatusMsg(status, statusMsg, LoginActivity.class);
            }
        });
    }

    /**
     * Checks in a fixed order, phone format, then non-empty code, then agreement, and returns at
     * the first failure, so at most one toast appears. Example: valid phone, empty code, unchecked
     * box gives the code toast, the unclickable style and false.
     */
    private boolean checkEnterStatus(boolean isClick) {
        mAccount = mEtAccount.getText().toString();
        String code = mEtVerificationCode.getText().toString();
        if (!CheckUtil.checkPhone(mAccount)) {
            if (isClick) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnRegister.setUnClickStyle(false);
            // The account text turns red while the number fails the phone check and returns to
            // normal in the else branch.
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        } else {
            mEtAccount.setTextColor(getResources().getColor(R.color.color_333333));
        }
        if (StringUtil.isEmpty(code)) {
            if (isClick) {
                showToast(getString(R.string.please_enter_verification_code));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        if (!mCbAgree.isChecked()) {
            if (isClick) {
                showToast(getString(R.string.not_agreeing_service_protocol));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        // The clickable style is set only when all three checks pass, so the button style always
        // reflects the latest validation.
        mBtnRegister.setUnClickStyle(true);
        return true;
    }
}
