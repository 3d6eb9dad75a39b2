/*
 * Drives the merchant sign-in screen. A user can log in by phone with a password or an SMS code,
 * or through WeChat (ShareSDK) or Alipay (OpenAuthTask). The two third-party paths first obtain an
 * open id and then call loginByOpendId, and every successful server login ends in loginSuccess.
 * loginSuccess stores the user, records storeStatus, ends any existing IM session and then logs in
 * to the IM server. After the IM login it opens either MainActivity or MerchantSettledActivity.
 * The isPassLogin flag is set by the mode buttons and read by both validation and login, and
 * storeStatus is written before the IM callbacks read it to choose the next screen.
 */
package cn.torratro.merchant.ui.auths;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.GetAlipayOpendIdDto;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.im.DemoApplication;
import cn.torratro.merchant.im.DemoHelper;
import cn.torratro.merchant.im.common.db.DemoDbHelper;
import cn.torratro.merchant.im.common.enums.Status;
import cn.torratro.merchant.im.common.interfaceOrImplement.DemoEmCallBack;
import cn.torratro.merchant.im.common.interfaceOrImplement.OnResourceParseCallback;
import cn.torratro.merchant.im.common.net.Resource;
import cn.torratro.merchant.im.common.repositories.EMClientRepository;
import cn.torratro.merchant.im.common.utils.ToastUtils;
import cn.torratro.merchant.im.section.login.viewmodels.LoginFragmentViewModel;
import cn.torratro.merchant.im.section.login.viewmodels.LoginViewModel;
import cn.torratro.merchant.im.section.login.viewmodels.SplashViewModel;
import cn.torratro.merchant.utils.MyUtils;
import cn.torratro.merchant.utils.PlatformAuthorizeUserInfoManager;

import com.alipay.sdk.app.OpenAuthTask;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * The toolbar comes from the layout, because isUseBaseTitleBar returns false; the views are bound
 * by ButterKnife before init runs.
 */
public class LoginActivity extends BaseActivity {


    /**
     * Created on the first WeChat authorization and reused for later attempts.
     */
    private PlatformAuthorizeUserInfoManager         platAuth;

    @BindView(R.id.et_account)
    EditText                                         mEtAccount;
    @BindView(R.id.et_password)
    EditText                                         mEtPassword;
    @BindView(R.id.btn_free_register)
    Button                                           mBtnFreeRegister;
    @BindView(R.id.tv_forget_password)
    TextView                                         mTvForgetPassword;
    @BindView(R.id.tv_protocol)
    TextView                                         mTvProtocol;
    @BindView(R.id.tv_securet)
    TextView                                         mTvSecuret;
    @BindView(R.id.btn_login)
    BGButton                                         mBtnLogin;
    @BindView(R.id.btn_wechat)
    BGButton                                         mBtnWechat;
    @BindView(R.id.btn_alipay)
    BGButton                                         mBtnAlipay;
    @BindView(R.id.ibtn_see_password)
    ImageButton                                      mIbtnSeePassword;
    @BindView(R.id.btn_password_login)
    Button                                           mBtnPasswordLogin;
    @BindView(R.id.btn_verification_login)
    Button                                           mBtnVerificationLogin;
    @BindView(R.id.et_verification)
    EditText                                         mEtVerification;
    @BindView(R.id.ll_password_login)
    LinearLayout                                     mLlPasswordLogin;
    @BindView(R.id.ll_verification_login)
    LinearLayout                                     mLlVerificationLogin;
    @BindView(R.id.cv_code)
    CodeView                                         mCvCode;

    private SplashViewModel                          model;
    /**
     * False means code login, so validation checks the verification field and login sends
     * loginType "2" until the password-login button is tapped.
     */
    private boolean                                  isPassLogin   = false;
    /**
     * Holds the account text from the most recent checkEnterStatus call.
     */
    private String                                   mAccount;

    private LoginFragmentViewModel mFragmentViewModel;
    private LoginViewModel mViewModel;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts the login button in its unclickable style until checkEnterStatus finds valid
        // input.
        mBtnLogin.setUnClickStyle(false);
        // One watcher serves all three inputs, so any edit re-runs the silent validation
        // (mustEnter false), which only restyles the button and never shows a toast.
        TextWatcher tw = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            public void afterTextChanged(Editable s) {
                checkEnterStatus(false);
            }
        };

        mEtAccount.addTextChangedListener(tw);
        mEtVerification.addTextChangedListener(tw);
        mEtPassword.addTextChangedListener(tw);
        // Pre-fills the phone number saved under "login_account" and puts the cursor after its
        // last character; nothing is filled when no record or no mobile is stored.
        LoginDto loginDto = Hawk.get("login_account");
        if (loginDto != null && loginDto.mobile != null) {
            mEtAccount.setText(loginDto.mobile);
            mEtAccount.setSelection(loginDto.mobile.length());
        }
    }

    
    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }
    
    @OnClick({ R.id.ibtn_see_password, R.id.btn_free_register, R.id.tv_forget_password, R.id.btn_wechat, R.id.btn_alipay, R.id.tv_protocol,
            R.id.tv_securet, R.id.btn_login, R.id.btn_password_login, R.id.btn_verification_login, R.id.cv_code })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                AgreementActivity.open(this, "用户协议", "registration");
                break;
            case R.id.tv_securet:
                AgreementActivity.open(this, "隐私协议", "privacy");
                break;
            case R.id.btn_wechat:
                wxLogin();
                break;
            case R.id.btn_alipay:
                alipayLogin(view);
                break;
            case R.id.btn_free_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.ibtn_see_password:
                MyUtils.changePwdDisplayState(mEtPassword, mIbtnSeePassword);
                break;
            case R.id.tv_forget_password:
                ForgetPasswordActivity.open(this, mEtAccount.getText().toString());
                break;
            // Switches to password mode. It resets the code countdown view and clears the code
            // field, then shows the password row and the forget-password link and hides the code
            // row.
            case R.id.btn_password_login:
                mCvCode.setRest();
                mEtVerification.setText("");
                isPassLogin = true;
                mTvForgetPassword.setVisibility(View.VISIBLE);
                mLlPasswordLogin.setVisibility(View.VISIBLE);
                mBtnVerificationLogin.setVisibility(View.VISIBLE);
                mBtnPasswordLogin.setVisibility(View.GONE);
                mLlVerificationLogin.setVisibility(View.GONE);
                break;
            // Switches to code mode. The password is cleared and the forget-password link is
            // hidden, because that link only applies to password login.
            case R.id.btn_verification_login:
                mEtPassword.setText("");
                isPassLogin = false;
                mTvForgetPassword.setVisibility(View.GONE);
                mLlPasswordLogin.setVisibility(View.GONE);
                mBtnVerificationLogin.setVisibility(View.GONE);
                mBtnPasswordLogin.setVisibility(View.VISIBLE);
                mLlVerificationLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_login:
                // The full check (mustEnter true) shows a toast for the first failing field. All
                // three fields are sent, and the server tells the modes apart by loginType.
                if (checkEnterStatus(true) && CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                    login(mEtVerification.getText().toString(), mEtAccount.getText().toString(), mEtPassword.getText().toString());
                }
                break;
            // Asks for an SMS code only for a valid phone number; the countdown starts later, in
            // sencPhoneCode's success callback.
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
     * Receives the Alipay authorization started in openAuthScheme. Only the bundle decides the
     * outcome: auth_code must be non-empty and result_code must equal "SUCCESS". For example,
     * {result_code=SUCCESS, auth_code=abc} leads to getAlipayOpendId("abc"), while a null bundle
     * leaves both strings empty and shows the failure toast.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
                                                     @Override
                                                     public void onResult(int resultCode,
                                                             String resultMsg,
                                                             Bundle bundle) {
                                                         Log.i("tlq", "支付宝授权成功" + String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode,
                                                                 resultMsg, bundleToString(bundle)));
                                                         String auth_code = "";
                                                         String result_code = "";
                                                         if (bundle != null) {
                                                             auth_code = bundle.getString("auth_code");
                                                             result_code = bundle.getString("result_code");
                                                         }
                                                         if (!TextUtils.isEmpty(result_code) && !TextUtils.isEmpty(auth_code) && result_code.equals("SUCCESS")) {
                                                             getAlipayOpendId(auth_code);
                                                         } else {
                                                             showToast("支付宝授权失败");
                                                         }
                                                     }
                                                 };

    /**
     * 支付宝登录
     * @param view
     */
    private void alipayLogin(View view) {
        openAuthScheme(view);
    }

    /**
     * 根据支付宝登录返回的授权码去服务器换取用户的openId，通过openId再去服务器换取token
     * @param auth_code
     */
    private void getAlipayOpendId(String auth_code) {
        // The loading indicator is dismissed before loginByOpendId shows its own, so the two
        // requests never stack indicators. Alipay logins pass openType "2" and source "2".
        showLoading();
        Api.AUTH_API.getAlipayOpendId(auth_code).enqueue(new CallBack<GetAlipayOpendIdDto>() {
            @Override
            public void success(GetAlipayOpendIdDto response) {
                dismissLoading();
                loginByOpendId(response.getUserId(), "2", "2");
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * Used only for logging. Each entry is written as "key=>value" followed by a newline, so {a=1}
     * gives "a=>1\n"; an empty bundle gives "" and a null bundle gives the text "null".
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }


    /**
     * 打开免登授权（Scheme方式）
     */
    public void openAuthScheme(View view) {
        // The authorization URL carries the Alipay app id from AppApplaction with scope auth_user.
        // The result comes back asynchronously through openAuthCallback, not as a return value.
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url","https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="+ AppApplaction.AlipayAppId +"&scope=auth_user&state=init");
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("__cnstockbaymerchant__", OpenAuthTask.BizType.AccountAuth,
                bizParams, openAuthCallback, false);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Authorizes every platform named exactly "Wechat"; if the list is null or holds no such
        // platform, nothing happens and no message is shown.
        Platform[] list = ShareSDK.getPlatformList();
        if (list != null) {
            Log.i("tlq", " Platform " + list.length);
            for (int i = 0; i < list.length; i++) {
                if (list[i].getName().equals("Wechat")) {
                    authorize(list[i]);
                }
            }
        }
    }

    private void authorize(Platform plat) {
        // The listener is attached before doUserInfo, because the authorization result is
        // delivered only through it.
        ShareSDK.setEnableAuthTag(true);
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Log.i("tlq", "hashMap 获取用户数据 " + hashMap.toString());
                // The "openid" value from the user-info map goes to loginByOpendId with openType
                // "1" and source "2". Errors and cancellations only show a toast that includes the
                // platform's code.
                String openId = (String) hashMap.get("openid");
                Log.i("tlq", openId);
                loginByOpendId(openId, "1", "2");
            }

            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("tlq", "授权失败 " + i);
                showToast("授权失败" + i);
            }

            public void onCancel(Platform platform, int i) {
                showToast("授权取消" + i);
            }
        });
        if (platAuth == null) {
            platAuth = new PlatformAuthorizeUserInfoManager(this);
        }
        platAuth.doUserInfo(plat, this);
    }

    /**
     * 发送验证码
     */
    private void sencPhoneCode(String phone) {
        // On success the CodeView countdown starts, so a failed request leaves the code button
        // ready for another tap.
        Api.AUTH_API.getCode(phone, 5).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                mCvCode.start();
            }

            @Override
            public void fail(int errorCode, String message) {
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }

    /**
     * Sends a Resource to the matching callback by status. A null resource is ignored. SUCCESS and
     * ERROR both hide the loading indicator first. ERROR shows the message unless hideErrorMsg is
     * set and then calls onError. LOADING passes the partial data to onLoading, and any other
     * status is dropped.
     */
    public <T> void parseResource(Resource<T> resource, OnResourceParseCallback<T> callback){
        if (resource == null){
            return;
        }
        if (resource.status == Status.SUCCESS){
            callback.hideLoading();
            callback.onSuccess(resource.data);
        }else  if (resource.status == Status.ERROR){
            callback.hideLoading();
            if (!callback.hideErrorMsg) {
                showToast(resource.getMessage());
            }
            callback.onError(resource.errorCode, resource.getMessage());
        }else  if (resource.status == Status.LOADING){
            callback.onLoading(resource.data);
        }
    }


    /**
     * A ViewModel-driven IM login. It observes the login LiveData and routes the same way as
     * imLogin(String, String): storeStatus 1 opens MainActivity, and any other value opens
     * MerchantSettledActivity with that status.
     */
    private void imLogin() {
        mFragmentViewModel = new ViewModelProvider(this).get(LoginFragmentViewModel.class);

        //monitor login status callback
        mFragmentViewModel.getLoginObservable().observe(this, resource -> parseResource(resource, new OnResourceParseCallback<EaseUser>(true) {
            @Override
            public void onSuccess(EaseUser data) {
                DemoHelper.getInstance().setAutoLogin(false);
                if (storeStatus != 1) {
                    LogUtil.i("wmz",storeStatus + "");
                    MerchantSettledActivity.open(mContext, storeStatus);
                    finish();
                } else {
                    startActivity(MainActivity.class);
                    finish();
                }

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Code 202 shows the string resource; any other code shows the server message
                // prefixed with "环信".
                if (code == 202){
                    ToastUtils.showSuccessToast(R.string.demo_error_user_authentication_failed);
                }else {
                    ToastUtils.showSuccessToast("环信"+message);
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
        }));
        mViewModel = new ViewModelProvider(mContext).get(LoginViewModel.class);

        // The login is started once the IM database reports that it has been created. An empty
        // "hxAccount" in Hawk reopens this screen and closes the current one.
        DemoDbHelper.getInstance(mContext).getDatabaseCreatedObservable().observe(this, aBoolean -> {
            // Without a stored IM account go back to the login screen, otherwise log in to the IM server
            String userName = Hawk.get("hxAccount", "");
            Log.i("tlq","进入登录逻辑01- "+ userName);
            if (TextUtils.isEmpty(userName)){
                startActivityTransparnet(null,LoginActivity.class);
                finishSimple();
            }else{
                Log.i("tlq","进入登录逻辑");
                mFragmentViewModel.login(userName, "YOUR_IM_PASSWORD", false,new EMClientRepository.LoginSuccessListener() {
                    @Override
                    public void loginFail() {
                        Log.i("tlq","loginFail");
                    }

                    @Override
                    public void loginSuccess() {

                    }
                });
            }
        });
    }

    private void loginToServer(String userName) {
        // An empty user name is replaced with "tlq" before initDb, so the database is always
        // initialised with a non-empty name.
        if (TextUtils.isEmpty(userName)){
            userName = "tlq";
        }
        Log.i("tlq","初始化数据库");
        DemoDbHelper.getInstance(mContext).initDb(userName);
    }


    /**
     * Written by loginSuccess before any IM login starts; 1 leads to MainActivity and any other
     * value to MerchantSettledActivity.
     */
    int storeStatus;

    /**
     * 登录
     *
     * @param verificationCode
     * @param phone
     * @param password
     */
    private void login(final String verificationCode, final String phone, String password) {
        // The password mode sends "1" and the code mode sends "2"; this must match the isPassLogin
        // state that checkEnterStatus validated.
        final String loginType = isPassLogin ? "1" : "2";
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.login(verificationCode,loginType,phone,password)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        // loginSuccess runs before dismissLoading here. loginSuccess may also
                        // dismiss the indicator, either right away or when the IM logout finishes.
                        loginSuccess(response);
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
     * 第三方登录
     * @param openId
     * @param openType
     * @param source
     */
    private void loginByOpendId(String openId, String openType, String source) {
        showLoading();
        Api.AUTH_API.loginByOpendId(openId, openType, source).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto response) {
                // No dismissLoading here, because loginSuccess dismisses the indicator on each of
                // its branches.
                loginSuccess(response);
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
                // After the status message, error code 10002 opens AccountBindingActivity with the
                // same openId and openType. Other errors leave the user on this screen.
                if (errorCode == 10002) {
                    AccountBindingActivity.open(mContext, openId, openType);
                }

            }
        });
    }


    private void loginSuccess(LoginDto user) {
        LogUtil.i("wmz", user.storeStatus+"");
        // The user is stored before the IM login, and storeStatus is captured so that the IM
        // callbacks can choose the next screen.
        AppApplaction.login(user);
        storeStatus = user.storeStatus;
        // An IM session that is still active is logged out first, and the new IM login starts only
        // in that logout's success callback. If the logout fails, only the loading indicator is
        // dismissed and the user stays here.
        if (DemoHelper.getInstance().isLoggedIn()) {
            DemoHelper.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.i("tlq","退出登录");
                    imLogin(Http.hxAccount, "YOUR_IM_PASSWORD");
                    dismissLoading();
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("tlq","退出登录onError"+s);
                    dismissLoading();
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else {
            imLogin(Http.hxAccount, "YOUR_IM_PASSWORD");
            dismissLoading();
        }

    }

    private void imLogin(String hxAccount, String hxPwd) {
        try {
            // Logs in to the IM server with Http.hxAccount. On success auto-login is turned off
            // and the screen is chosen by storeStatus. On error the IM database is closed and a
            // toast is shown, so the user stays on the login screen.
            EMClient.getInstance().login(hxAccount, hxPwd, new DemoEmCallBack() {
                @Override
                public void onSuccess() {
                    DemoHelper.getInstance().setAutoLogin(false);
                    if (storeStatus != 1) {
                        LogUtil.i("wmz",storeStatus + "");
                        MerchantSettledActivity.open(mContext, storeStatus);
                        finish();
                    } else {
                        startActivity(MainActivity.class);
                        finish();
                    }

                }

                @Override
                public void onError(int code, String error) {
                    DemoDbHelper.getInstance(DemoApplication.getInstance()).closeDb();
                    showToast("环信" + error);

                }
            });
        } catch (Exception e) {
            // If the IM call throws, the merchant is still routed by storeStatus, so the app login
            // does not depend on the IM client.
            if (storeStatus != 1) {
                LogUtil.i("wmz",storeStatus + "");
                MerchantSettledActivity.open(mContext, storeStatus);
                finish();
            } else {
                startActivity(MainActivity.class);
                finish();
            }
            finish();
        }
    }

    /**
     * 判断是否可以进入下一步
     * 
     * @param mustEnter
     */
    private boolean checkEnterStatus(boolean mustEnter) {
        // Checks the phone first, then only the field for the current mode. Each failure makes the
        // button unclickable and returns false, and only the check that passes everything makes it
        // clickable again.
        mAccount = mEtAccount.getText().toString();

        if (!CheckUtil.checkPhone(mAccount)) {
            if (mustEnter) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnLogin.setUnClickStyle(false);
            // An invalid number is shown in red, and the colour is set back to dark as soon as the
            // number passes CheckUtil.checkPhone.
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        } else {
            mEtAccount.setTextColor(getResources().getColor(R.color.color_333333));
        }
        if (isPassLogin) {
            String pwd = mEtPassword.getText().toString();
            if (StringUtil.isEmpty(pwd)) {
                if (mustEnter) {
                    showToast(getString(R.string.please_inout_password));
                }
                mBtnLogin.setUnClickStyle(false);
                return false;
            }
        } else {
            // In code mode, for example, a valid phone with an empty code field returns false.
            // With mustEnter true the "enter verification code" toast is also shown.
            String pwd = mEtVerification.getText().toString();
            if (StringUtil.isEmpty(pwd)) {
                if (mustEnter) {
                    showToast(getString(R.string.please_enter_verification_code));
                }
                mBtnLogin.setUnClickStyle(false);
                return false;
            }
        }

        mBtnLogin.setUnClickStyle(true);

        return true;
    }
}
