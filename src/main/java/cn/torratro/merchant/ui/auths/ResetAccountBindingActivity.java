/*
 * Rebinds a WeChat or Alipay login to an account passed in by the caller, after the user proves
 * ownership of it with an SMS code. open puts the account and the isWx choice in a Bundle, and
 * onGetBundle reads them before init fills in the account field and locks it. Tapping complete
 * checks the input and calls msgCheck. Only after the server accepts the code does the flow branch
 * to WeChat authorization through ShareSDK or to Alipay's OpenAuthTask. Both branches end in
 * bindOpendId with the third-party id, which closes the screen on success or hands off to
 * SetPasswordActivity on error 10002.
 */
package cn.torratro.merchant.ui.auths;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.GetAlipayOpendIdDto;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.utils.PlatformAuthorizeUserInfoManager;

import com.alipay.sdk.app.OpenAuthTask;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;

import java.util.HashMap;
import java.util.Map;

public class ResetAccountBindingActivity extends BaseActivity {

    /**
     * Created lazily on the first authorize call and reused by later calls on this screen.
     */
    private PlatformAuthorizeUserInfoManager platAuth;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;

    /**
     * Chooses both the title and which third-party branch msgCheck takes after the code is
     * verified.
     */
    private boolean isWx;

    /**
     * Starts as the value from the Bundle; checkEnterStatus overwrites it with the field's text,
     * which matches because the field cannot be edited.
     */
    private String mAccount;

    /**
     * The keys "mAccount" and "isWx" must match the ones onGetBundle reads.
     */
    public static void open(final BaseActivity activity, String mAccount,boolean isWx) {
        Bundle bundle = new Bundle();
        bundle.putString("mAccount", mAccount);
        bundle.putBoolean("isWx", isWx);
        activity.startActivity(bundle, ResetAccountBindingActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reset_account_binding;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mAccount = bundle.getString("mAccount");
        // A missing flag defaults to false, so the screen then takes the Alipay branch.
        isWx = bundle.getBoolean("isWx", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(isWx ? "微信绑定" : "支付宝绑定");
        mEtAccount.setText(mAccount);
        // Locking the field means the code is sent to, and checked against, the account the caller
        // supplied.
        mEtAccount.setEnabled(false);
    }


    @OnClick({R.id.cv_code, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // The CodeView countdown starts only after the server accepts this request, in
                // sencPhoneCode's success callback.
                sencPhoneCode(mEtAccount.getText().toString());
                break;
            case R.id.btn_complete:
                // checkEnterStatus accepts a phone number or an email; this second check lets only
                // a phone number reach msgCheck, and it shows no toast when it fails.
                if (checkEnterStatus(true) && CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                        msgCheck(mAccount, mEtVerificationCode.getText().toString());
                }
                break;
        }
    }

    /**
     * Scans the platforms registered with ShareSDK and authorizes each one named "Wechat". A null
     * list does nothing.
     */
    private void wxLogin(){
        Platform[] plats = ShareSDK.getPlatformList();
        if (plats != null) {
            Log.i("jll", " Platform " + plats.length);
            for (int i = 0; i < plats.length; i++) {
                if (plats[i].getName().equals("Wechat")) {
                    authorize(plats[i]);
                }
            }
        }
    }

    /**
     * Sends the code and the account from the fields together with the third-party id. openType is
     * "1" when the id comes from the WeChat branch and "2" when it comes from the Alipay branch.
     */
    private void bindOpendId(final String openId, final String openType) {
        showLoading();
        Api.AUTH_API.bindOpendId(mEtVerificationCode.getText().toString(), mEtAccount.getText().toString(), openId, openType, "2").enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                dismissLoading();
                finish();
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                // SetPasswordActivity gets the account, the code and both ids with from set to
                // "AccountBinding", so it can register and then repeat this bind. finishSimple
                // closes this screen.
                if (errorCode == 10002) {//未注册
                    SetPasswordActivity.open(mContext, mEtAccount.getText().toString(), mEtVerificationCode.getText().toString(),
                            "AccountBinding", openId, openType);
                    finishSimple();
                } else {
                    showToast(message);
                }
            }
        });
    }


    /**
     * Sets the listener on the platform before platAuth.doUserInfo starts the request, so the
     * result reaches onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {

        ShareSDK.setEnableAuthTag(true);

        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("jll", "hashMap 获取用户数据 " + hashMap.toString());
                // The id is read from the "openid" key of the user data ShareSDK returns, and
                // bindOpendId then sends it with openType "1".
                String openId = (String) hashMap.get("openid");
                Log.i("jll", openId);
                bindOpendId(openId,"1");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("jll", "授权失败 " + i);
                showToast("授权失败" + i);
            }

            @Override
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
     * Checks the code on the server with type "6", the same value sencPhoneCode uses to request
     * it. The third-party step starts only in the success callback.
     */
    private void msgCheck(String phone, String code) {
        showLoading();
        KeyBoardUtils.hideSoftKeyboard(this);
        Api.AUTH_API.msgCheck(code, phone, "" + 6).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto rt) {
                dismissLoading();
                if (isWx){
                    wxLogin();
                }else {
                    alipayLogin(mEtAccount);
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }

    private void alipayLogin(View view) {
        openAuthScheme(view);
    }

    /**
     * Succeeds only when extraData carries a non-empty auth_code and result_code equals "SUCCESS".
     * Any other result, including null extraData, shows the failure toast.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String resultStr, Bundle extraData) {
            String auth_code = "";
            String result_code = "";
            if (extraData != null) {
                auth_code = extraData.getString("auth_code");
                result_code = extraData.getString("result_code");
            }
            // isEmpty also covers null, which getString returns when a key is absent.
            if(!TextUtils.isEmpty(result_code)&& !TextUtils.isEmpty(auth_code)&& result_code.equals("SUCCESS")){
                getAlipayOpendId(auth_code);
            }else {
                showToast("支付宝授权失败");
            }
        }

    };

    /**
     * Builds the authorization URL from AppApplaction.AlipayAppId and runs OpenAuthTask. The
     * result arrives later in openAuthCallback.
     */
    public void openAuthScheme(View view) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(
                "url",
                "https://authweb.alipay" +
                        ".com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + AppApplaction.AlipayAppId + "&scope=auth_user&state=init");
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("__cnstockbaymerchant__", OpenAuthTask.BizType.AccountAuth, paramsMap, openAuthCallback, false);
    }

    /**
     * Exchanges the one-time auth code for the Alipay user id on the server, then binds that id
     * with openType "2".
     */
    private void getAlipayOpendId(String code) {
        showLoading();
        Api.AUTH_API.getAlipayOpendId(code).enqueue(new CallBack<GetAlipayOpendIdDto>() {
            @Override
            public void success(GetAlipayOpendIdDto dto) {
                dismissLoading();
                bindOpendId(dto.getUserId(),"2");
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }


    /**
     * Refreshes mAccount from the field. The account must be a phone number or an email, and its
     * text turns red otherwise. The code must then be non-empty. Every outcome updates the button
     * style, and isWarm decides whether the first failure is shown as a toast.
     */
    private boolean checkEnterStatus(boolean isWarm) {
        mAccount = mEtAccount.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        if (!CheckUtil.checkPhone(mAccount) && !CheckUtil.checkEmail(mAccount)) {
            if (isWarm) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnComplete.setUnClickStyle(false);
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        } else mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        if (StringUtil.isEmpty(verificationCode)) {
            if (isWarm) {
                showToast(getString(R.string.please_inout_verification_code));
            }
            mBtnComplete.setUnClickStyle(false);
            return false;
        }
        mBtnComplete.setUnClickStyle(true);
        return true;
    }

    /**
     * The type value 6 must match the one msgCheck sends when it verifies the code.
     */
    private void sencPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 6).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto rt) {
                mCvCode.start();
            }

            @Override
            public void fail(int errorCode, String message) {
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }
}
