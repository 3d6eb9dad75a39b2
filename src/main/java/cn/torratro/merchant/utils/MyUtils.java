package cn.torratro.merchant.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

public class MyUtils {

    /**
     * The minimum order shown on a goods row, e.g. "10件起批".
     */
    public static String getStarBatch(String startSale) {
        return startSale + "件起批";
    }

    /**
     * Shows or hides the password; the eye button is selected while it shows.
     */
    public static void changePwdDisplayState(EditText password, ImageButton eye) {
        boolean show = !eye.isSelected();
        eye.setSelected(show);
        password.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        password.setSelection(password.getText().length());
    }
}
