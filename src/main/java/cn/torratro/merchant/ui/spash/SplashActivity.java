/*
 * Decides where the app goes from a full-screen launch screen. The first launch shows a
 * service-terms dialog and, once it is accepted, a guide screen opened for a result; later
 * launches wait three seconds; both paths end in toMain. toMain copies the stored login into Http,
 * registers observers in imLogin, then initialises the IM database for the account, logging out an
 * IM session that is still signed in beforehand. When the database-created observer fires, it logs
 * in to IM with the saved account, and parseResource turns the result into a move to the main
 * screen, the merchant-settlement flow or the login screen.
 */
package cn.torratro.merchant.ui.spash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dialog.ProtalServiceDialog;
import cn.torratro.merchant.dot.ApplyStoreDetailDto;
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
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.auths.MerchantSettledActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.EMLog;
import com.library.activity.BaseFullScreenActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.StatusBarUtil;
import com.orhanobut.hawk.Hawk;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

/***
 * 启动页面(无标题栏)
 */
public class SplashActivity extends BaseFullScreenActivity {
    /**
     * Request code for the guide screen; onActivityResult calls toMain only for this code,
     * whatever the result code is.
     */
    private static final int REQUEST_GUIDE = 1;
    private LoginViewModel mViewModel;
    private LoginFragmentViewModel mFragmentViewModel;
    private SplashViewModel model;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    /**
     * 从通知栏点击打开app后，会进入SplashActivity。
     * isFromNotification表示是否为从通知栏点击进入的，为否就是非从通知栏点击进入
     *
     * @param context
     */
    public static void openFromNotification(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", true);
        intent.putExtras(bundle);
        // NEW_TASK allows starting from a context that is not an Activity; CLEAR_TOP removes
        // activities above an existing splash instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        // Sets the full-screen window flag as a side effect before returning the splash layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Lets the window draw into the display cutout area on notched screens.
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                    }
                }
            }
        });
        // Makes the system status bar transparent and hides the base class's statusBar view so the
        // splash fills the screen.
        StatusBarUtil.setStatusBar(this, Color.TRANSPARENT);
        statusBar.setVisibility(View.GONE);
        if (!Hawk.get("first_service", false)) {//第二个参数为当第一个参数不存在时候的默认值,所有直接在get中传值替代默认值
            ProtalServiceDialog protalServiceDialog = new ProtalServiceDialog(this);
            protalServiceDialog.setCallBack(new ProtalServiceDialog.CallBack() {
                @Override
                public void select(int type) {
                    // Type 0 closes the splash without routing; any other type opens the guide and
                    // stores first_service as true so later launches skip the dialog.
                    if (type == 0) {
                        finish();
                    } else {
                        // The guide shows once; its start button comes back here and routes on.
                        startActivityForResult(new Intent(mContext, GuideActivity.class), REQUEST_GUIDE);
                        Hawk.put("first_service", true);
                        protalServiceDialog.dismiss();
                    }
                }
            });
            protalServiceDialog.show();
        } else {
            // On later launches the splash stays for 3000 ms before toMain runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMain();
                }
            }, 3000);

        }

    }

    private void toMain() {
        // Only when AppApplaction reports a login is login_account read; its sessionId and
        // hxAccount are copied into Http's static fields.
        if (AppApplaction.isLogin()) {
            LoginDto loginDto = Hawk.get("login_account");
            Http.sessionId = loginDto.sessionId;
            Http.hxAccount = loginDto.hxAccount;
            //登录环信
            imLogin();
            // An existing IM session is logged out first. If that logout fails, the login screen
            // opens.
            if (DemoHelper.getInstance().isLoggedIn()) {
                // When logout succeeds, loginToServer sets up the IM database for Http.hxAccount,
                // which leads to the database-created observer registered in imLogin.
                DemoHelper.getInstance().logout(false, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.i("jll", "退出登录");
                        loginToServer(Http.hxAccount);
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.i("jll", "退出登录onError" + error);
                        startActivity(LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            } else {
                // No IM session is signed in, so the database is set up directly.
                loginToServer(Http.hxAccount);
            }
        } else {
            // Without a saved login the user goes straight to the login screen and the splash
            // closes.
            startActivity(LoginActivity.class);
            finish();
        }

    }

    private void imLogin() {
        // Only registers observers; no IM login happens until the database-created observable
        // emits, which follows loginToServer initialising the database.
        model = new ViewModelProvider(this).get(SplashViewModel.class);
        // The SplashViewModel login data is only logged here; it does not change the route.
        model.getLoginData().observe(this, resource -> {
            parseResource(resource, new OnResourceParseCallback<Boolean>(true) {

                @Override
                public void onSuccess(Boolean data) {
                    Log.i("jll", " 自动登录成功");
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    Log.i("jll", " 进入手动登录环节");
                    EMLog.i("TAG", "error message = " + resource.getMessage());
                }
            });
        });

        // The IM login result decides the route: success goes to the main screen, or to the
        // settlement flow when the store status is not 1; any error returns to login.
        mFragmentViewModel = new ViewModelProvider(this).get(LoginFragmentViewModel.class);
        mFragmentViewModel.getLoginObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<EaseUser>(true) {

                @Override
                public void onSuccess(EaseUser data) {
                    Log.i("jll", "登录成功 ");
                    DemoHelper.getInstance().setAutoLogin(false);
                    if (AppApplaction.getStoreStatus() != 1) {
                        applyStoreDetail();
                    } else {
                        startActivity(MainActivity.class);
                        finish();
                    }

                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    Log.i("jll", message + "环信登录失败 " + code);
                    // Error code 202 shows the localized authentication-failed string; other codes
                    // show the returned message as is.
                    if (code == 202) {
                        ToastUtils.showToast(R.string.demo_error_user_authentication_failed);
                    } else {
                        ToastUtils.showToast(message);
                    }
                    startActivity(LoginActivity.class);
                    finish();
                }

                @Override
                public void hideLoading() {
                    super.hideLoading();
                }


                @Override
                public void onLoading(EaseUser data) {
                    super.onLoading(data);
                }
            });
        });
        mViewModel = new ViewModelProvider(mContext).get(LoginViewModel.class);
        // 环信数据库创建完成后，用本地保存的 hxAccount 登录环信
        DemoDbHelper.getInstance(mContext).getDatabaseCreatedObservable().observe(this, created -> {
            // The account is read from Hawk's hxAccount key, not from Http.hxAccount; an empty or
            // missing value opens login through startActivityTransparnet.
            String userID = Hawk.get("hxAccount", "");
            Log.i("jll", "环信数据库创建成功 hxAccount" + userID);

            if (TextUtils.isEmpty(userID)) {
                startActivityTransparnet(null, LoginActivity.class);
                finishSimple();
            } else {
                // The listener methods are empty, so routing depends only on the
                // getLoginObservable observer registered above.
                mFragmentViewModel.login(userID, "YOUR_IM_PASSWORD", false, new EMClientRepository.LoginSuccessListener() {
                    @Override
                    public void loginSuccess() {

                    }

                    @Override
                    public void loginFail() {

                    }
                });

            }
        });


    }

    private void loginToServer(String userName) {
        // Initialising the IM database for userName is what the database-created observer in
        // imLogin waits for.
        DemoDbHelper.getInstance(mContext).initDb(userName);

    }


    /**
     * 商家入驻数据获取
     */
    final void applyStoreDetail() {
        // The loading indicator is dismissed in both callbacks before leaving or reporting the
        // error.
        showLoading();
        Api.SHOP_STORE_API.applyStoreDetail().enqueue(new CallBack<ApplyStoreDetailDto>() {
            @Override
            public void success(ApplyStoreDetailDto applyStoreDetailDto) {
                dismissLoading();
                // The returned apply state is handed to MerchantSettledActivity and the splash
                // closes.
                MerchantSettledActivity.open(mContext, applyStoreDetailDto.state);
                finish();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // LoginActivity is passed to showStatusMsg with the code and message; finish is
                // not called on this path.
                showStatusMsg(code, message, LoginActivity.class);
            }
        });

    }

    public <T> void parseResource(Resource<T> resource, OnResourceParseCallback<T> callback) {
        // A null resource is ignored; SUCCESS and ERROR first hide loading, then call onSuccess or
        // onError; LOADING passes its data to onLoading; any other status does nothing.
        if (resource == null) return;
        if (resource.status == Status.SUCCESS) {
            callback.hideLoading();
            callback.onSuccess(resource.data);
        } else if (resource.status == Status.ERROR) {
            callback.hideLoading();
            // The toast is skipped when hideErrorMsg is set, but onError still runs.
            if (!callback.hideErrorMsg) showToast(resource.getMessage());
            callback.onError(resource.errorCode, resource.getMessage());
        } else if (resource.status == Status.LOADING) {
            callback.onLoading(resource.data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the guide, including RESULT_CANCELED from a back press, continues to
        // routing.
        if (requestCode == REQUEST_GUIDE) {
            toMain();
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
