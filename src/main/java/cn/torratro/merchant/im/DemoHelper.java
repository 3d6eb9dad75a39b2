package cn.torratro.merchant.im;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * The IM session: whether someone is signed in, and signing out.
 */
public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the IM client for this process.
     */
    public void init(Context context) {
        EMClient.getInstance().init(context, new EMOptions());
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /**
     * Every start signs in again from the stored account, so the flag is not kept.
     */
    public void setAutoLogin(boolean autoLogin) {
    }
}
