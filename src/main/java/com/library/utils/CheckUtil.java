/*
 * Input checks that return false for null.
 */
package com.library.utils;

import java.util.regex.Pattern;

public class CheckUtil {

    /**
     * Eleven digits, starting with 1 and then 3 to 9: 13912345678 passes, 12912345678 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean checkLength(String text, int min, int max) {
        // Both bounds are inclusive.
        return text != null && text.length() >= min && text.length() <= max;
    }

    public static boolean checkEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
