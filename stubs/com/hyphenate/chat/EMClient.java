// Stand-in for the Hyphenate (Easemob) IM client. The IM server cannot be reached from here: this
// keeps one device's chat in memory. Login and logout answer through their callbacks on the main
// thread; each signed-in user has their own conversations.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, EMChatManager> users = new HashMap<>();
    private final EMOptions options = new EMOptions();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(final String username, String password, final EMCallBack callback) {
        main.post(new Runnable() {
            @Override public void run() {
                if (username == null || username.isEmpty()) {
                    callback.onError(202, "用户名为空");
                    return;
                }
                currentUser = username;
                if (!users.containsKey(username)) {
                    users.put(username, new EMChatManager(username));
                }
                callback.onSuccess();
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        main.post(new Runnable() {
            @Override public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's chats; an empty one when nobody is signed in. */
    public EMChatManager chatManager() {
        EMChatManager manager = currentUser == null ? null : users.get(currentUser);
        return manager == null ? new EMChatManager("") : manager;
    }

    public EMOptions getOptions() {
        return options;
    }
}
