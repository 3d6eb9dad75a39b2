/*
 * Rejects any edit whose resulting text would be a lone dot, contain a second dot, or have more
 * decimals than digits allows.
 */
package cn.torratro.merchant.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number input to the set count of decimals.
 */
public class NumberDecimalFilter implements InputFilter {

    private int digits = 2;

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would read after the edit, so the checks see the whole result.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (result.equals(".") || (dot >= 0 && (result.length() - dot - 1 > digits || result.indexOf('.', dot + 1) >= 0))) {
            // An empty string drops the edit and null accepts it. With digits 2, typing 5 after
            // 12.34 gives 12.345, which is dropped.
            return "";
        }
        return null;
    }
}
