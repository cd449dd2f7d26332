/*
 * Formats dates for display, with shorter patterns for dates closer to the current day. Each call
 * builds its own SimpleDateFormat.
 */
package com.cyneno.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** "HH:mm" for today, "MM-dd HH:mm" for this year, else "yyyy-MM-dd HH:mm". */
    public static String formatSmartTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // The year is compared first, so the same day of the year in another year still gets the
        // full date.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // Locale.CHINA is fixed, so the output does not follow the device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyyMMdd", no separators. */
    public static String formatCompactDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
    }
}
