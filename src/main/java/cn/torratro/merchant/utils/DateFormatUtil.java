/*
 * Formats the current month, or one a given number of months earlier, as year-month text.
 */
package cn.torratro.merchant.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Months as the backend takes them, "yyyy-MM".
 */
public class DateFormatUtil {

    public static String getCurrentDate() {
        return getBeforeDateMonth(0);
    }

    public static String getBeforeDateMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the year, so one month back from January gives December of the previous
        // year; a negative count moves forward.
        calendar.add(Calendar.MONTH, -months);
        // A new formatter on each call, with a fixed locale so the digits do not depend on the
        // device setting.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
    }
}
