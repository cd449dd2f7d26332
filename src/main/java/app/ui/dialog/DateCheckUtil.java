package app.ui.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateCheckUtil {

    /**
     * True when the date ("yyyy-MM-dd") is today or already past, as a birthday must be. Text
     * that is not such a date gives false.
     */
    public static boolean isExpired(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date day = format.parse(date);
            Date today = format.parse(format.format(new Date()));
            return !day.after(today);
        } catch (ParseException e) {
            return false;
        }
    }
}
