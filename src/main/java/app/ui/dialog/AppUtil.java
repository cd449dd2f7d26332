package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyneno.share.ShareRequest;
import com.mireno.game.GameApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ui.share.ShareDialog;

/**
 * Application-wide helpers: the application context and its resources, screen size, number and
 * phone formatting, and the web page share entry.
 */
public class AppUtil {

    public static Context getAppContext() {
        return GameApplication.getAppContext();
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    /** The string, or "" while no context is there to read it. */
    public static String getStringOrEmpty(int resId) {
        Context context = getAppContext();
        return context == null ? "" : context.getString(resId);
    }

    public static int getColorById(int colorId) {
        return getAppResources().getColor(colorId);
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = getAppResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** At most two decimals, half up, no trailing zeros: 12.5 gives "12.5", 3.0 gives "3". */
    public static String formatDecimal(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** The whole part only: 12345.67 gives "12345". */
    public static String formatIntegerPart(double value) {
        return String.valueOf((long) value);
    }

    public static BigDecimal toBigDecimal(String value) {
        return new BigDecimal(value);
    }

    /** "12.50" gives "12.5" and "3.00" gives "3"; text without a point is kept. */
    public static String trimTrailingZeros(String value) {
        if (value == null || value.indexOf('.') < 0) {
            return value;
        }
        return value.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * The five lowest decimal digits, ones first: 1203 gives {3, 0, 2, 1, 0}. The lottery's five
     * scroll columns show entry 4 leftmost and entry 0 rightmost.
     */
    public static int[] splitDigits(int value) {
        int[] digits = new int[5];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = value % 10;
            value /= 10;
        }
        return digits;
    }

    /** Empty or null text reads as "0". */
    public static String orZero(String value) {
        return value == null || value.length() == 0 ? "0" : value;
    }

    /** An 11-digit number keeps its first 3 and last 4 digits: 138****5678. Other text is kept. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Colours the characters start..end of the view's text. */
    public static void setColorSpan(TextView view, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(view.getText());
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    /** Brightness 0..255 for this window only. */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /** Opens the share dialog for a page: title, text, link and icon url. */
    public static void share(Activity activity, String title, String desc, String url, String iconUrl) {
        showShareDialog(buildShareRequest(activity, title, desc, url, iconUrl));
    }

    /** As share, and a completed share asks for the activity's share reward. */
    public static void shareWithCallback(Activity activity, String title, String desc, String url, String iconUrl,
                                         int activityId, int storeId) {
        ShareRequest request = buildShareRequest(activity, title, desc, url, iconUrl);
        request.callback = new ShareRewardCallback(activity, activityId, storeId);
        showShareDialog(request);
    }

    private static ShareRequest buildShareRequest(Activity activity, String title, String desc, String url,
                                                  String iconUrl) {
        ShareRequest request = new ShareRequest(activity);
        request.title = title;
        request.text = desc;
        request.url = url;
        request.imageUrl = iconUrl;
        return request;
    }

    private static void showShareDialog(ShareRequest request) {
        ShareDialog dialog = new ShareDialog(request.context);
        dialog.setShareOrder(request);
        dialog.show();
    }
}
