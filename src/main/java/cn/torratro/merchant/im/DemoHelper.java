package cn.torratro.merchant.im;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * The IM session: whether someone is signed in, and signing out.
 */
public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();
    private boolean autoLogin = true;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
