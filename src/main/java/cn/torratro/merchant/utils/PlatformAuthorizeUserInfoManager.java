package cn.torratro.merchant.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

/**
 * Asks a sign-in platform for the user's information; the answer goes to the platform's listener.
 */
public class PlatformAuthorizeUserInfoManager {

    public PlatformAuthorizeUserInfoManager(Activity activity) {
    }

    public void doUserInfo(Platform platform, Activity activity) {
        platform.showUser(null);
    }
}
