/*
 * Runs a two-stage change of the store's phone number, with the button's label marking the stage.
 * In the first stage the user gets an SMS code for the number passed to open(), and msgCheck
 * verifies it. On success the label becomes the bind text and the form is cleared for a new
 * number. In the second stage, checkEnterStatus copies the typed number into phoneNumber, and
 * resetStoreMobile sends that number, its new code and the first-stage code to the server. A text
 * watcher re-runs checkEnterStatus after each edit, which keeps phoneNumber, code and currentCode
 * in step with the fields and sets the button's style.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class VerifyMobilePhoneNumberActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_input_sms)
    EditText et_input_sms;
    @BindView(R.id.cv_code)
    CodeView cvCode;
    @BindView(R.id.linear_check_sms)
    LinearLayout linearCheckSms;
    @BindView(R.id.tv_next)
    BGButton tvNext;    //下一步
    @BindView(R.id.linear_root)
    LinearLayout linearRoot;
    @BindView(R.id.linear_change)
    LinearLayout linear_change;
    @BindView(R.id.linear_change_ok)
    LinearLayout linear_change_ok;

    /**
     * Holds the number from the bundle in the first stage. From the second stage on,
     * checkEnterStatus overwrites it with the typed new number.
     */
    private String phoneNumber = "";
    /**
     * Holds the SMS code for the new number, copied from the code field in the bind stage.
     */
    private String code = "";
    /**
     * Holds the code checked in the first stage. It must survive the form reset, because
     * resetStoreMobile still sends it.
     */
    private String currentCode = "";

    /**
     * Passes the full, unmasked number; onGetBundle reads it under the same key, with "" when it
     * is absent.
     */
    public static void open(BaseActivity activity, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        activity.startActivity(bundle, VerifyMobilePhoneNumberActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        phoneNumber = bundle.getString("phoneNumber", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_mobile_phone_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.verify_mobile_phone_number));

        // The stored number can't be edited in the first stage; msgCheck's success handler enables
        // the field again.
        et_phone_number.setEnabled(false);

        // While the label is the next-step text, the empty code field makes this return false, so
        // the button starts in its unclickable style.
        checkEnterStatus(false);
        // Only a masked form is shown, while phoneNumber keeps the full number for the first-stage
        // requests. The text is set before the watcher is attached, so it triggers no check.
        et_phone_number.setText(StringUtil.phone2Unknown(phoneNumber));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing false keeps the check silent while the user types. It still refreshes
                // the stored number and codes and updates the button style.
                checkEnterStatus(false);
            }
        };
        et_phone_number.addTextChangedListener(watcher);
        et_input_sms.addTextChangedListener(watcher);
    }


    @OnClick({R.id.tv_next, R.id.cv_code, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // The first stage requests a code for the stored full number. The bind stage
                // requests one for whatever is typed, without the format check.
                if (tvNext.getText().toString().equals(getString(R.string.next_step)))
                    sencPhoneCode(phoneNumber);
                else if (tvNext.getText().toString().equals(getString(R.string.bind)))
                    sencPhoneCode(et_phone_number.getText().toString());

                break;

            case R.id.tv_next:
                // With toast set, a failed check shows its message and stops the click. In the
                // bind stage this call has also just copied the typed number into phoneNumber.
                if (!checkEnterStatus(true)) return;
                if (tvNext.getText().toString().equals(getString(R.string.next_step))) {
                    msgCheck(phoneNumber, et_input_sms.getText().toString());
                    currentCode = et_input_sms.getText().toString();
                } else if (tvNext.getText().toString().equals(getString(R.string.bind))) {
                    code = et_input_sms.getText().toString();
                    resetStoreMobile();
                }
                break;

            case R.id.tv_ok:
                finish();
                break;
        }
    }


    //更换手机号
    private void resetStoreMobile(){
        showLoading();
        // Sends phoneNumber (by now the new number), the new code, and currentCode from the first
        // stage. On success the form is swapped for the done panel, whose tv_ok button closes the
        // screen.
        Api.AUTH_API.resetStoreMobile(phoneNumber,code,currentCode).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                linear_change.setVisibility(View.GONE);
                linear_change_ok.setVisibility(View.VISIBLE);
            }
            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }


        });

    }

    private void msgCheck(String mobile, String code) {
        showLoading();
        KeyBoardUtils.hideSoftKeyboard(this);

        // 7 when binding the new number, 8 otherwise
        int sence;
        // msgCheck is called only from the next-step branch, so the label still reads next step
        // here and the check picks 8.
        if (!tvNext.getText().toString().equals(getString(R.string.next_step))
                && tvNext.getText().toString().equals(getString(R.string.bind))) {
            sence = 7;
        } else {
            sence = 8;
        }

        // The scene goes to msgCheck as a string, but getCode takes it as an int.
        Api.AUTH_API.msgCheck(code, mobile, sence+"").enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto object) {
                dismissLoading();
                // First-stage success resets the form for the new number: label switched to
                // bind, field enabled and cleared, countdown reset.
                if (tvNext.getText().toString().equals(getString(R.string.next_step))) {
                    // The label switches first: clearing the code field runs the text watcher,
                    // which in the first stage would empty the checked currentCode.
                    tvNext.setText(R.string.bind);
                    // This lets the new number be typed. Because the label is already the bind
                    // text, every later edit copies the field into phoneNumber.
                    et_phone_number.setEnabled(true);
                    et_phone_number.setText("");
                    et_input_sms.setText("");
                    // Resets the countdown so a code can be requested for the new number at once.
                    cvCode.setRest();
                } else if (tvNext.getText().toString().equals(getString(R.string.bind))) {
                    // This branch runs only if the label already read the bind text when the
                    // response arrived.
                    linear_change.setVisibility(View.GONE);
                    linear_change_ok.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Used in both stages, so the scene here can be 8 for the old number or 7 for the new one.
     */
    private void sencPhoneCode(String mobile) {
        // 7 when binding the new number, 8 otherwise
        int sence;
        if (!tvNext.getText().toString().equals(getString(R.string.next_step))
                && tvNext.getText().toString().equals(getString(R.string.bind))) {
            sence = 7;
        } else {
            sence = 8;
        }

        Api.AUTH_API.getCode(mobile, sence).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                // The countdown starts only after the server accepts the request; a failed request
                // just shows its status message.
                cvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Checks and syncs at the same time. In the bind stage it first validates the typed number,
     * and in each stage it copies the code field into that stage's variable. It returns true, and
     * makes the button clickable, only when the checks for the current label pass.
     */
    private boolean checkEnterStatus(boolean toast) {
        if (tvNext.getText().toString().equals(getString(R.string.bind))) {
            // This copy is how the new number reaches sencPhoneCode's caller state and
            // resetStoreMobile.
            phoneNumber = et_phone_number.getText().toString();
            boolean isPhone = CheckUtil.checkPhone(phoneNumber);
            if (!isPhone) {
                if (toast)
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                tvNext.setUnClickStyle(false);
                // An invalid number turns the field red; a valid one turns it back to normal.
                et_phone_number.setTextColor(getResources().getColor(R.color.color_ff0a0a));
                return false;
            } else {
                et_phone_number.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }

        if (tvNext.getText().toString().equals(getString(R.string.next_step))) {
            // Refreshed on every first-stage edit, so currentCode always matches the field until
            // the label switches.
            currentCode = et_input_sms.getText().toString();
            if (StringUtil.isEmpty(currentCode)) {
                if (toast)
                    showToast(getString(R.string.please_enter_verification_code));
                tvNext.setUnClickStyle(false);
                return false;
            }
        } else if (tvNext.getText().toString().equals(getString(R.string.bind))) {
            code = et_input_sms.getText().toString();
            if (StringUtil.isEmpty(code)) {
                if (toast)
                    showToast(getString(R.string.please_enter_verification_code));
                tvNext.setUnClickStyle(false);
                return false;
            }
        }
        // Reached when the label matches neither stage text, or when every check for the current
        // stage has passed.
        tvNext.setUnClickStyle(true);
        return true;
    }


}
