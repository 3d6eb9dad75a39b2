package cn.torratro.merchant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money sums on decimal text; an empty text counts as 0.
 */
public class BigDecimalUtils {

    private static BigDecimal of(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    public static BigDecimal add(String a, String b) {
        return of(a).add(of(b));
    }

    /**
     * The sum with two decimals.
     */
    public static String add2(String a, String b) {
        return setScareUp(add(a, b), 2);
    }

    public static String sub(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    public static BigDecimal mul(String a, String b) {
        return of(a).multiply(of(b));
    }

    /**
     * Rounded half up to the given number of decimals.
     */
    public static String setScareUp(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
