/*
 * Static helpers for Android screens: converting between dp and pixels, showing short and long
 * toasts, hashing text to hex MD5, closing streams, turning a uri into a file path, reading the
 * device's ANDROID_ID, reading the system bar heights and hiding the soft keyboard. The methods
 * keep no state and do not call one another, apart from the toast and bar-height helpers
 * delegating to a sibling. Each context argument is used only for its resources, system services
 * or content resolver.
 */
package com.cyneno.common;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AndroidUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, so 28 px rather than 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // The same rounding in reverse: 28px at density 2.75 is about 10.18, plus 0.5 gives 10.68,
        // which truncates to 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Goes to showShortToast(Context, int), so resId is read as a string resource.
     */
    public static void showShortToastRes(Context context, int resId) {
        showShortToast(context, resId);
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes("UTF-8") declares UnsupportedEncodingException, an IOException, which is
            // why the IOException catch below exists.
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, so -1 prints as "ff"; %02x pads 10
                // to "0a", keeping the 16 MD5 bytes at exactly 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions become IllegalStateException, so callers handle no checked
            // exception.
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // A failing close is only printed; the caller carries on.
                e.printStackTrace();
            }
        }
    }

    /** File path of a content uri from the media store; a file uri gives its own path. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path, so no query is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is asked for; a null cursor or an empty result leaves path null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    public static String getDeviceId2(Context context) {
        if (context == null) {
            return null;
        }
        // Returns the ANDROID_ID secure setting; null only for a null context.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getStatusBarHeight(Activity activity) {
        return getDimensionPixelSize(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getDimensionPixelSize(activity, "navigation_bar_height");
    }

    private static int getDimensionPixelSize(Context context, String name) {
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then
        // reported as 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideSoftKeyboard(Context context) {
        // Only an Activity has a focused view; any other context, or no focused view, does
        // nothing.
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
