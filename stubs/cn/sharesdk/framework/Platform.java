// Stand-in for a ShareSDK platform. Sign-in services cannot be reached from here: asking for the
// user's information answers at once with an openid that stays the same on this device.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final HashMap<String, Object> user = new HashMap<>();
        user.put("openid", deviceUser(MobSDK.getContext(), name));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, user);
                }
            }
        });
    }

    /** An id made once per platform on this device and kept in its preferences. */
    static String deviceUser(Context context, String platform) {
        SharedPreferences prefs = context.getSharedPreferences("sign_in_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString(platform, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform, id).apply();
        }
        return id;
    }
}
