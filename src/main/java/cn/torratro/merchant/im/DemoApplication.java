/*
 * Stores itself in a static field when the process is created, then starts the IM client;
 * getInstance returns null before onCreate runs.
 */
package cn.torratro.merchant.im;

import android.app.Application;

public class DemoApplication extends Application {

    private static DemoApplication instance;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DemoHelper.getInstance().init(this);
    }
}
