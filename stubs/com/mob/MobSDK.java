// Stand-in for the Mob share/sign-in SDK's entry point: it keeps the application context for the
// stand-in platforms; nothing is sent anywhere.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
