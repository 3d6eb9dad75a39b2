/*
 * Shows the merchant's account page: the store's name, description and logo, its withdrawable and
 * frozen balances, and the platform phone number, each filled by its own asynchronous request. All
 * three requests run on every resume and again on each pull-to-refresh, and the success reply of
 * the balance or store-detail request ends the pull animation. Taps on the bound rows open the
 * matching screens, dial the shown phone number or open the privacy or user agreement. Logging out
 * ends both the app session and the chat client session before returning to the login screen.
 */
package cn.torratro.merchant.ui.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.BalanceDto;
import cn.torratro.merchant.dot.StoreBaseDetailDto;
import cn.torratro.merchant.dot.SysPhoneDto;
import cn.torratro.merchant.im.DemoHelper;
import cn.torratro.merchant.ui.auths.AgreementActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.shop.ShopInfoActivity;

import com.hyphenate.EMCallBack;
import com.library.activity.BaseFullScreenFragment;
import com.library.http.CallBack;
import com.library.utils.AppManager;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

public class MineFragment extends BaseFullScreenFragment {
    private static final String EXTRA_KEY_ORDER_TYPE = "orderType";
    @BindView(R.id.status_bar)
    View mStatusBar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_minute_wallet)
    TextView tvMinuteWallet;
    @BindView(R.id.tv_shop_description)
    TextView tvShopDescription;
    @BindView(R.id.real_mine_info)
    LinearLayout realMineInfo;
    @BindView(R.id.tv_mine_wallet_title)
    TextView tvMineWalletTitle;
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    @BindView(R.id.tv_mine_money_dollar)
    TextView tvMineMoneyDollar;
    @BindView(R.id.real_mine_wallet)
    RelativeLayout realMineWallet;
    @BindView(R.id.linear_mine_call)
    LinearLayout linearMineCall;
    @BindView(R.id.linear_account_and_security)
    LinearLayout linearAccountAndSecurity;
    @BindView(R.id.linear_help_and_feedback)
    LinearLayout linearHelpAndFeedback;
    @BindView(R.id.linear_latest_news_notification)
    LinearLayout linearLatestNewsNotification;
    @BindView(R.id.linear_check_version)
    LinearLayout linearCheckVersion;
    @BindView(R.id.linear_mine_setting)
    LinearLayout linearMineSetting;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.tv_sys_phone)
    TextView tv_sys_phone;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Integer messageCount = 0;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        //下拉刷新头部避开状态栏
        float density = Resources.getSystem().getDisplayMetrics().density;
        // setHeaderInsetStart takes density-independent units, so the inherited pixel height of
        // the status bar is divided by the screen density; for example 72 px at density 3.0 gives
        // 24, minus 0.5 gives an inset of 23.5, so the refresh header starts below the status bar.
        float headerInset = mStatusBarHeight / density - 0.5f;
        mRefreshLayout.setHeaderInsetStart(headerInset);
        //刘海屏所占高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Sizes the placeholder view to the status bar height so the page content starts
            // beneath it; this only happens on API 23 and above.
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = mStatusBarHeight;
            mStatusBar.setLayoutParams(layoutParams);

            // The notch query result is only written to the log; nothing in the layout depends on
            // it.
            NotchScreenManager.getInstance().getNotchInfo(getActivity(), new INotchScreen.NotchScreenCallback() {
                @Override
                public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                    Log.i("TAG", "Is this screen notch? " + notchScreenInfo.hasNotch);
                }
            });
        }
        // Each request below calls showLoading again and hides the indicator with dismissLoading
        // in both its success and its fail path.
        showLoading();
        // A pull re-runs the same three requests as onResume; the pull animation is ended by
        // finishRefresh in the balance or store-detail success path.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //余额信息
                personCenter();
                //商家信息
                storeBaseDetail();
                sysPhone();
            }
        });
    }

    /**
     * Reloads balance, store details and platform phone every time the fragment comes back into
     * view, so the page shows current values on return, for example after leaving the wallet or
     * shop info screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        //余额信息
        personCenter();
        //商家信息
        storeBaseDetail();
        sysPhone();
    }


    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @OnClick({R.id.linear_shop_info, R.id.real_mine_wallet, R.id.tv_out_login, R.id.linear_mine_call, R.id.linear_account_and_security, R.id.linear_help_and_feedback, R.id.linear_latest_news_notification, R.id.linear_check_version, R.id.linear_mine_setting, R.id.tv_securet, R.id.tv_protocol, R.id.tv_sys_phone})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; every id listed in @OnClick is wired to this
        // one method by MineFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.linear_shop_info:  //店铺信息
                startActivity(null, ShopInfoActivity.class);
                break;
            case R.id.real_mine_wallet:  //钱包
                startActivity(null, MyWalletActivity.class);
                break;
            case R.id.tv_out_login:  //退出登陆
                // The app-side logout runs before the chat logout starts and does not depend on
                // its outcome.
                AppApplaction.logout();
                DemoHelper.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // Starts the login screen, then finishes every other activity tracked by
                        // AppManager except LoginActivity, so the login screen is the one left
                        // open.
                        startActivity(null, LoginActivity.class);
                        AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.i("jll", "退出异常" + message);
                        // A failed chat logout is only logged; the user is still taken to the
                        // login screen exactly as on success, so logging out never leaves them on
                        // this page.
                        startActivity(null, LoginActivity.class);
                        AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                break;
            case R.id.linear_account_and_security:  //账号和安全
                startActivity(null, AccountAndSecurityActivity.class);
                break;
            case R.id.linear_help_and_feedback:  //帮助与反馈
                startActivity(null, HelpAndFeedbackActivity.class);
                break;
            case R.id.linear_latest_news_notification:  //消息设置
                startActivity(null, MessageSettingActivity.class);
                break;
            case R.id.linear_mine_setting:  //聊天设置
                startActivity(null, ToChatWithSettingActivity.class);
                break;
            case R.id.linear_check_version:  //检查更新
                startActivity(null, VersionCheckActivity.class);
                break;
            case R.id.tv_securet:
                AgreementActivity.open(getActivity(), "隐私协议", "privacy");
                break;
            case R.id.tv_protocol:
                AgreementActivity.open(getActivity(), "用户协议", "registration");
                break;
            // Both the phone row and the number text dial whatever tv_sys_phone currently shows:
            // the value from the last successful sysPhone reply, or the layout's own text before
            // one arrives.
            case R.id.linear_mine_call:  //平台电话
            case R.id.tv_sys_phone:
                callPhone(tv_sys_phone.getText().toString());
                break;

        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call to
     * the user; for example "123456" becomes the URI "tel:123456".
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /*
     *  查询余额
     */
    private void personCenter() {
        showLoading();
        // On success both amounts are written with their labels and a pending pull-to-refresh is
        // ended; on failure the loading indicator is hidden and the code and message go to the
        // inherited showStatusMsg together with LoginActivity.
        Api.SHOP_STORE_API.balance().enqueue(new CallBack<BalanceDto>() {
            @Override
            public void success(BalanceDto data) {
                dismissLoading();
                tvMineMoney.setText("可提现金额:" + data.getWithdrawalAmt());
                tvMineMoneyDollar.setText("冻结金额:" + data.getFrozenAmt());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /*
     *  查询平台电话
     */
    private void sysPhone() {
        showLoading();
        // On success the number is written as text into tv_sys_phone, which is also what a tap
        // dials; this reply does not call finishRefresh.
        Api.SHOP_STORE_API.sysPhone().enqueue(new CallBack<SysPhoneDto>() {
            @Override
            public void success(SysPhoneDto data) {
                dismissLoading();
                tv_sys_phone.setText("" + data.getPhone());
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /*
     *  查询商家信息
     */
    private void storeBaseDetail() {
        showLoading();
        Api.SHOP_STORE_API.storeBaseDetail().enqueue(new CallBack<StoreBaseDetailDto>() {
            @Override
            public void success(StoreBaseDetailDto data) {
                dismissLoading();
                tvMineName.setText(data.name);
                tvShopDescription.setText(data.description);
                // The logo URL is also stored in the static AppApplaction.userHead, so other code
                // can read the latest store logo once this reply has arrived.
                AppApplaction.userHead = data.logo;
                GlideUtil.loadPicture(data.logo, ivAvatar);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }
}
