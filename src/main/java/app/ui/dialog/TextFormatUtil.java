/*
 * Both methods fill the string with String.format in the default locale; one returns it, the other
 * sets it on the view.
 */
package app.ui.dialog;

import android.widget.TextView;

/**
 * Fills a string resource's format arguments.
 */
public class TextFormatUtil {

    public static String getFormattedString(int resId, Object... args) {
        return String.format(AppUtil.getAppResources().getString(resId), args);
    }

    public static void setFormattedText(TextView view, int resId, Object... args) {
        // Reads the string through the view's own resources, not the app's.
        view.setText(String.format(view.getResources().getString(resId), args));
    }
}
