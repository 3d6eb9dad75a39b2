// Stand-in for the Mob share/sign-in SDK's entry point. Nothing is sent anywhere: the stand-in
// platforms need neither the consent nor the context.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    public static void init(Context context) {
    }
}
