/*
 * Colours the status bar, switches its icons to dark, and reads its height from the system
 * dimension.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setStatusBar(Activity activity) {
        setStatusBar(activity, Color.TRANSPARENT);
    }

    public static void setStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        // Without this flag, the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark icons on a light bar.
     */
    public static void setStatusBarDarkMode(Activity activity, int color) {
        setStatusBar(activity, color);
        View decor = activity.getWindow().getDecorView();
        // The OR keeps flags already set; the light-bar flag needs API 23.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static boolean isSupportSetBarDark() {
        // Answers true without any check.
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up by name in the framework's resources; when it is missing, 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
