/*
 * Shows the account and security screen. On every resume it fetches the store's binding info and
 * fills in the masked phone number and the Alipay and WeChat bound or unbound labels. Row taps go
 * to phone verification, or to the rebinding screen with a flag that picks the platform. The
 * Alipay path runs openAuthScheme, and its callback exchanges the auth code for a user id before
 * opening account binding with type "2". The WeChat path opens account binding with the platform's
 * openid and type "1".
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.GetAlipayOpendIdDto;
import cn.torratro.merchant.dot.StoreOpendIdInfoDto;
import cn.torratro.merchant.ui.auths.AccountBindingActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.auths.ResetAccountBindingActivity;
import cn.torratro.merchant.utils.PlatformAuthorizeUserInfoManager;

import com.alipay.sdk.app.OpenAuthTask;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AccountAndSecurityActivity extends BaseActivity
{
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.linear_change_tell)
    LinearLayout linearChangeTell;
    @BindView(R.id.tv_alipay_statu)
    TextView tvAlipayStatu;
    @BindView(R.id.linear_alipay)
    LinearLayout linearAlipay;
    @BindView(R.id.tv_wechat_statu)
    TextView tvWechatStatu;
    @BindView(R.id.linaer_wechat)
    LinearLayout linaerWechat;
    /**
     * Set from the fetched store info on each successful load, although the phone label reads
     * AppApplaction.getMobile().
     */
    private String mobile="";
    /**
     * Created on the first authorize call and reused after that.
     */
    private PlatformAuthorizeUserInfoManager platAuth;
    @Override
    protected int getViewId()
    {
        return R.layout.activity_account_and_security;
    }

    @Override
    protected void onGetBundle(Bundle bundle)
    {

    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        setTitle(getString(R.string.account_and_security));
    }
    /**
     * Replaces indexes 3 through 6 with '*' and keeps every other character. Null, empty or
     * strings of 6 characters or fewer come back unchanged. For example, "13812345678" gives
     * "138****5678". A 7-character string has its last four characters masked.
     */
    public String replaceString(String str)
    {

        if(TextUtils.isEmpty(str)||str.length()<=6){
            return str;
        }
        StringBuilder strTemp = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cTemp = str.charAt(i);
            if (i < 3 || i > 6) {
                strTemp.append(cTemp);
            } else {
                strTemp.append('*');
            }
        }
        return strTemp.toString();

    }
    /**
     * Every row passes the app-wide mobile. Both binding rows open the same screen and differ only
     * in the boolean: linaer_wechat passes true and linear_alipay passes false.
     */
    @OnClick({R.id.linaer_wechat, R.id.linear_alipay,R.id.linear_change_tell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_change_tell:
                VerifyMobilePhoneNumberActivity.open(mContext, AppApplaction.getMobile());
                break;
            case R.id.linear_alipay:
                ResetAccountBindingActivity.open(mContext, AppApplaction.getMobile(),false);

                break;
            case R.id.linaer_wechat:
                ResetAccountBindingActivity.open(mContext, AppApplaction.getMobile(),true);

                break;

        }
    }

    /**
     * Reloading here, not only in init, refreshes the labels each time the user comes back from
     * the screens opened by onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        storeOpendIdInfo();

    }

    /**
     * The loading indicator is dismissed in both callbacks. On failure, showStatusMsg gets the
     * error code with LoginActivity as its target class.
     */
    private void storeOpendIdInfo() {
        showLoading();
        Api.AUTH_API.storeOpendIdInfo().enqueue(new CallBack<StoreOpendIdInfoDto>() {
            @Override
            public void success(StoreOpendIdInfoDto storeOpendIdInfoDto) {
                dismissLoading();
                mobile=storeOpendIdInfoDto.getMobile();
                tvTel.setText(StringUtil.phone2Unknown(AppApplaction.getMobile()));
                // A flag of "1" shows bound and any other value shows unbound. A null flag throws
                // here, because equals is called on it.
                tvAlipayStatu.setText(storeOpendIdInfoDto.getAlipayOpenidFlag().equals("1") ? "已绑定" : "未绑定");

                tvWechatStatu.setText(storeOpendIdInfoDto.getWechatOpenidFlag().equals("1") ? "已绑定" : "未绑定");

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    private void alipayLogin(View view) {
        openAuthScheme(view);
    }


    /**
     * A null bundle, an empty auth_code or result_code, or a result other than "SUCCESS" shows a
     * failure toast and stops. Only a successful authorization reaches getAlipayOpendId.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int type, String resultCode, Bundle bundle) {
            String code = "";
            String result = "";
            if (bundle != null) {
                // 授权码
                code = bundle.getString("auth_code");
                result = bundle.getString("result_code");
            }

            if (TextUtils.isEmpty(result) || TextUtils.isEmpty(code)) {
                showToast("支付宝授权失败");
                return;
            }

            if (result.equals("SUCCESS") == false) {

                showToast("支付宝授权失败");
                return;
            }
            getAlipayOpendId(code);
        }
    };
    /**
     * Builds the authorization URL from AppApplaction.AlipayAppId and passes it under the "url"
     * key with the AccountAuth type. The result comes back through openAuthCallback.
     */
    public void openAuthScheme(View view) {
        Map<String, String> bizParams = new HashMap<String, String>();

        String authParams =
                "auth_type=PURE_OAUTH_SDK&app_id=" + AppApplaction.AlipayAppId + "&scope=auth_user&state=init";
        bizParams.put("url", "https://authweb.alipay.com/auth?" + authParams);

        OpenAuthTask task = new OpenAuthTask(this);
        task.execute(
                "__cnstockbaymerchant__",
                OpenAuthTask.BizType.AccountAuth,
                bizParams,
                openAuthCallback,
                false);
    }
    /**
     * Sends the auth code to the server. On success it opens account binding with the returned
     * user id and type "2"; on failure it only toasts the server message.
     */
    private void getAlipayOpendId(String authCode) {
        showLoading();
        Api.AUTH_API.getAlipayOpendId(authCode).enqueue(new CallBack<GetAlipayOpendIdDto>() {
            @Override
            public void success(GetAlipayOpendIdDto getAlipayOpendIdDto) {
                dismissLoading();

                AccountBindingActivity.open(mContext,getAlipayOpendIdDto.getUserId(),"2",true);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
    /**
     * Calls authorize on each ShareSDK platform whose name is exactly "Wechat". A null list does
     * nothing.
     */
    private void wxLogin() {
        Platform[] platformList = ShareSDK.getPlatformList();
        if (platformList != null) {
            Log.i("jll", " Platform " + platformList.length);
            for (int i = 0; i < platformList.length; i++) {
                if (platformList[i].getName().equals("Wechat")) {
                    authorize(platformList[i]);
                }
            }
        }

    }
    /**
     * The listener is set before doUserInfo runs, so it is in place before the user-info request
     * starts. On completion, the map's "openid" entry is passed on with type "1".
     */
    private void authorize(final Platform plat) {
        ShareSDK.setEnableAuthTag(true);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Log.i("jll", "hashMap 获取用户数据 " + hashMap.toString());
                String openId = (String) hashMap.get("openid");
                Log.i("jll", openId);
                AccountBindingActivity.open(mContext,openId,"1",true);

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.i("jll", "授权失败 " + action);
                showToast("授权失败" + action);

            }

            @Override
            public void onCancel(Platform platform, int action) {
                showToast("授权取消" + action);

            }
        });
        if (platAuth == null) {
            platAuth = new PlatformAuthorizeUserInfoManager(this);
        }
        platAuth.doUserInfo(plat, this);
    }
}
