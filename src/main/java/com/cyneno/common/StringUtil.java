/*
 * Null-safe checks for empty strings and mainland mobile numbers, and a short text for a distance
 * in metres.
 */
package com.cyneno.common;

import android.content.Context;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {

    /** Mainland mobile number: 11 digits, starting with 1. */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isPhoneNumber(String s) {
        // Whitespace around the number is trimmed before matching, so a padded number still
        // passes.
        return s != null && PHONE_PATTERN.matcher(s.trim()).matches();
    }

    /** Metres below 1000 as "850m", farther as "1.2km". */
    public static String formatDistance(Context context, int meters) {
        if (meters < 1000) {
            return meters + "m";
        }
        // Locale.US keeps "." as the decimal point; 1234 metres gives "1.2km", while 999 stays
        // "999m" above.
        return String.format(Locale.US, "%.1fkm", meters / 1000.0);
    }
}
