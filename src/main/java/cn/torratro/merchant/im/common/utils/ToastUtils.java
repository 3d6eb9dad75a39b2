/*
 * Shows short toasts through the application context, so callers need no Activity; the success
 * variants show the same plain toast.
 */
package cn.torratro.merchant.im.common.utils;

import android.widget.Toast;

import cn.torratro.merchant.im.DemoApplication;

public class ToastUtils {

    public static void showToast(int resId) {
        showToast(DemoApplication.getInstance().getString(resId));
    }

    public static void showToast(String message) {
        Toast.makeText(DemoApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccessToast(int resId) {
        showToast(resId);
    }

    public static void showSuccessToast(String message) {
        showToast(message);
    }
}
