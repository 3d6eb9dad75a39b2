// Stand-in for the Alipay SDK's OpenAuthTask. The Alipay app cannot run here: the authorization
// succeeds at once and reports an auth_code that stays the same on this device.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {

    public static final int OK = 9000;

    public enum BizType {AccountAuth}

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean showLoading) {
        SharedPreferences prefs = activity.getSharedPreferences("sign_in_stand_in", Activity.MODE_PRIVATE);
        String code = prefs.getString("Alipay", null);
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("Alipay", code).apply();
        }
        final Bundle result = new Bundle();
        result.putString("result_code", "SUCCESS");
        result.putString("auth_code", code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                callback.onResult(OK, "", result);
            }
        });
    }
}
