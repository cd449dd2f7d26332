package app.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Colours the server sends as hex text, "#RRGGBB" or "RRGGBB". Empty text leaves the view as it is.
 */
public class ColorUtil {

    public static void setTextColorHex(TextView view, String hex) {
        if (hex != null && hex.length() > 0) {
            view.setTextColor(parse(hex));
        }
    }

    public static void setBackgroundColorHex(View view, String hex) {
        if (hex != null && hex.length() > 0) {
            view.setBackgroundColor(parse(hex));
        }
    }

    private static int parse(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}
