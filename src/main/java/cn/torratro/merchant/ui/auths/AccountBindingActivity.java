/*
 * Binds a third-party login identity, given as openId and openType in the launch bundle, to a
 * phone account that the user confirms with an SMS code. Each edit re-checks both fields to
 * restyle the complete button, and the code button asks the server to send a code. When binding
 * succeeds from the account-and-security screen, the activity just closes. Otherwise imLogin first
 * registers observers for database creation and for the IM login result, and loginSuccess then
 * stores the login and starts database setup, which leads to the IM login and then to MainActivity
 * or MerchantSettledActivity based on storeStatus. A 10002 failure goes to SetPasswordActivity.
 */
package cn.torratro.merchant.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.im.DemoHelper;
import cn.torratro.merchant.im.common.db.DemoDbHelper;
import cn.torratro.merchant.im.common.enums.Status;
import cn.torratro.merchant.im.common.interfaceOrImplement.OnResourceParseCallback;
import cn.torratro.merchant.im.common.net.Resource;
import cn.torratro.merchant.im.common.repositories.EMClientRepository;
import cn.torratro.merchant.im.common.utils.ToastUtils;
import cn.torratro.merchant.im.section.login.viewmodels.LoginFragmentViewModel;
import cn.torratro.merchant.im.section.login.viewmodels.LoginViewModel;
import cn.torratro.merchant.im.section.login.viewmodels.SplashViewModel;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.orhanobut.hawk.Hawk;

/**
 * 绑定账号
 */
public class AccountBindingActivity extends BaseActivity {


    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;

    private String mAccount;
    private String openId;
    private String openType;
    /**
     * Only the four-argument open can set this to true. The three-argument form leaves the extra
     * out, so onGetBundle reads false.
     */
    private boolean isAccountAndSecurityActivity = false;

    public static void open(BaseActivity activity, String openId, String openType) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("openType", openType);
        activity.startActivity(bundle, AccountBindingActivity.class);
    }
    public static void open(BaseActivity activity, String openId, String openType, boolean isAccountAndSecurityActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("openType", openType);
        bundle.putBoolean("isAccountAndSecurityActivity",isAccountAndSecurityActivity);
        activity.startActivity(bundle, AccountBindingActivity.class);
    }

    @Override
    protected int getViewId() {
        // The layout must contain et_account, et_verification_code, cv_code and btn_complete,
        // since the binding class looks each one up as a required view.
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing extras become empty strings, so bindOpendId sends "" rather than null.
        this.openId = bundle.getString("openId", "");
        this.openType = bundle.getString("openType", "");
        this.isAccountAndSecurityActivity = bundle.getBoolean("isAccountAndSecurityActivity", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.account_binding);
        // One watcher serves both fields. Only afterTextChanged acts, and it passes false so
        // typing restyles the button without showing toasts.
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
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.cv_code, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // A code can be requested only for a phone number, though checkEnterStatus also
                // accepts an email.
                if (!CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                    return;
                }
                sencPhoneCode(mEtAccount.getText().toString());
                break;
            case R.id.btn_complete:
                // checkEnterStatus accepts a phone or an email and shows toasts here. The inner
                // check then limits binding to phone numbers.
                if (checkEnterStatus(true)) {
                    if (CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                        bindOpendId();
                    }
                }
                break;

        }
    }

    private void bindOpendId() {
        showLoading();
        Api.AUTH_API.bindOpendId(mEtVerificationCode.getText().toString(),
                mEtAccount.getText().toString(), openId, openType,"2").enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                dismissLoading();
                // The account-and-security path ends here, with no IM login and no change to the
                // stored login.
                if(isAccountAndSecurityActivity){
                    finish();
                    return;
                }
                // imLogin goes first so its observers are registered before loginSuccess starts
                // the logout and database setup that feed them.
                imLogin();
                loginSuccess(dto);


            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On 10002 the account, code and binding ids go to SetPasswordActivity, and
                // finishSimple closes this screen. Any other failure shows the server message.
                if(code == 10002){
                    SetPasswordActivity.open(mContext,
                            mEtAccount.getText().toString(),
                            mEtVerificationCode.getText().toString(),
                            "AccountBinding", openId,openType);
                    finishSimple();
                }else {
                    showToast(msg);
                }

            }

        });
    }

    /**
     * storeStatus is kept in a field because the IM login callback reads it later to pick the next
     * screen.
     */
    private void loginSuccess(LoginDto dto) {
        LogUtil.i("HRF",""+dto.storeStatus);
        AppApplaction.login(dto);
        storeStatus = dto.storeStatus;
            // An existing IM session is logged out first, and the database is set up only once
            // logout succeeds. If logout fails, loading is dismissed and the flow stops there.
            if (DemoHelper.getInstance().isLoggedIn()) {
                //如果已登录环信，退出登录环信
                DemoHelper.getInstance().logout(false, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.i("jll", "退出登录");
                        loginToServer(Http.hxAccount);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("jll", "退出登录onError"+s);
                        dismissLoading();
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            } else {
                loginToServer(Http.hxAccount);
            }

    }

    private void imLogin() {
        // The ViewModel is scoped to this activity, so the login observable lasts as long as the
        // screen.
        mFragmentViewModel = new ViewModelProvider(this).get(LoginFragmentViewModel.class);
        mFragmentViewModel.getLoginObservable().observe(this, response -> {
            // parseResource routes each Resource emitted by the login observable to these
            // overrides according to its status.
            parseResource(response, new OnResourceParseCallback<EaseUser>(true) {

                @Override
                public void onSuccess(EaseUser data) {
                    DemoHelper.getInstance().setAutoLogin(false);
                    // Status 1 opens MainActivity. Any other value, including 0 when loginSuccess
                    // never set it, opens MerchantSettledActivity with that value.
                    if (storeStatus!=1){
                        LogUtil.i("HRF",""+storeStatus);
                        MerchantSettledActivity.open(mContext,storeStatus);
                        finish();
                    }else {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // Error code 202 shows the authentication-failed string. Other codes show the
                    // server message with a fixed prefix.
                    if (code == 202) {
                        ToastUtils.showSuccessToast(R.string.demo_error_user_authentication_failed);
                    } else {
                        ToastUtils.showSuccessToast("环信" + message);
                    }
                }

                @Override
                public void onLoading(EaseUser data) {
                    super.onLoading(data);
                    showLoading();
                }

                @Override
                public void hideLoading() {
                    super.hideLoading();
                    dismissLoading();
                }
            });
        });
        mViewModel = new ViewModelProvider(mContext).get(LoginViewModel.class);
        // Runs each time the database-created observable emits, whatever the boolean is. An empty
        // stored hxAccount sends the user to LoginActivity and closes this screen. Otherwise the
        // IM login starts with that account, and its result reaches the observer above.
        DemoDbHelper.getInstance(mContext).getDatabaseCreatedObservable().observe(this, aBoolean -> {
            String hxAccount = Hawk.get("hxAccount","");
            Log.i("jll","进入登录逻辑01- "+hxAccount);
            if (TextUtils.isEmpty(hxAccount)) {
                startActivityTransparnet(null, LoginActivity.class);
                finishSimple();
            } else {
                Log.i("jll","进入登录逻辑");
                mFragmentViewModel.login(hxAccount, "YOUR_IM_PASSWORD", false, new EMClientRepository.LoginSuccessListener() {
                    @Override
                    public void loginFail() {
                        Log.i("jll","loginFail");
                    }

                    @Override
                    public void loginSuccess() {

                    }
                });
            }
        });
    }


    private void loginToServer(String userName) {
        // An empty or null name is replaced by a fixed fallback, so initDb never receives an empty
        // name.
        if (TextUtils.isEmpty(userName)) {
            userName = "jll";
        }
        Log.i("jll", "初始化数据库");
        DemoDbHelper.getInstance(mContext).initDb(userName);

    }


    /**
     * parse resource
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        // A null response is ignored, so no callback runs for it.
        if (response == null) {
            return;
        }
        // SUCCESS and ERROR hide loading before calling back, but LOADING does not. Any other
        // status is ignored.
        if (response.status == Status.SUCCESS) {
            callback.hideLoading();
            callback.onSuccess(response.data);
        } else if (response.status == Status.ERROR) {
            callback.hideLoading();
            // The toast is skipped when the callback's hideErrorMsg is set, but onError is called
            // either way.
            if (!callback.hideErrorMsg) {
                showToast(response.getMessage());
            }
            callback.onError(response.errorCode, response.getMessage());
        } else if (response.status == Status.LOADING) {
            callback.onLoading(response.data);
        }
    }

    private void sencPhoneCode(String phone) {
        // On success the CodeView starts its countdown. Failures go to showStatusMsg, with
        // LoginActivity as its target class.
        Api.AUTH_API.getCode(phone, 6).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }

        });
    }

    /**
     * Returns true only when the account is a valid phone or email and the code is not empty. It
     * also sets the button style and the account text colour. An account that fails both checks
     * turns red, disables the button style and returns false before the code is checked.
     */
    private boolean checkEnterStatus(boolean isShowToast) {
        mAccount = mEtAccount.getText().toString();
        String code = mEtVerificationCode.getText().toString();

        if (!CheckUtil.checkPhone(mAccount) && !CheckUtil.checkEmail(mAccount)) {
            if (isShowToast) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnComplete.setUnClickStyle(false);
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        } else {
            // The colour is reset on every valid pass because an earlier invalid edit may have
            // left the text red.
            mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        }
        if (StringUtil.isEmpty(code)) {
            if (isShowToast) {
                showToast(getString(R.string.please_inout_verification_code));
            }
            mBtnComplete.setUnClickStyle(false);
            return false;
        }
        mBtnComplete.setUnClickStyle(true);
        return true;
    }
    private LoginFragmentViewModel mFragmentViewModel;
    private LoginViewModel mViewModel;
    private SplashViewModel model;
    /**
     * Package-private and 0 until loginSuccess sets it from the server response.
     */
    int storeStatus;
}
