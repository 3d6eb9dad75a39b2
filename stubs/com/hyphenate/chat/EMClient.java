// Stand-in for the Hyphenate (Easemob) IM client. The IM server cannot be reached from here: this
// keeps one device's chat in memory. Login and logout answer through their callbacks on the main
// thread; each user who signs in on the device has their own conversations, and a message sent to
// another of them lands in theirs too, unread until they open it.
package com.hyphenate.chat;

import android.content.Context;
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
    private Context appContext;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for this app process; a new process starts with no chats in memory. */
    public void init(Context context, EMOptions options) {
        if (context.getApplicationContext() != appContext) {
            appContext = context.getApplicationContext();
            users.clear();
            currentUser = null;
        }
    }

    public void login(final String username, String password, final EMCallBack callback) {
        main.post(new Runnable() {
            @Override public void run() {
                if (username == null || username.isEmpty()) {
                    callback.onError(202, "用户名为空");
                    return;
                }
                currentUser = username;
                chatManager(username);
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

    /** The chats of a user of this device, made when first needed. */
    EMChatManager chatManager(String user) {
        if (!users.containsKey(user)) {
            users.put(user, new EMChatManager(user));
        }
        return users.get(user);
    }

    public EMOptions getOptions() {
        return options;
    }
}
