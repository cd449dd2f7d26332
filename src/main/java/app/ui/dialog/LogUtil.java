/*
 * Seven aliases at three levels, all under one tag: e and error log errors; d, debug and logDebug
 * log debug; i and log log info.
 */
package app.ui.dialog;

import com.cyneno.common.LogUtils;

/**
 * One-argument logging for the screens, through com.cyneno.common.LogUtils.
 */
public class LogUtil {

    /**
     * Every method passes this tag, so all these lines filter together under it.
     */
    private static final String TAG = "game";

    public static void e(String msg) {
        LogUtils.logError(TAG, msg);
    }

    public static void error(String msg) {
        LogUtils.logError(TAG, msg);
    }

    public static void d(String msg) {
        LogUtils.logDebug(TAG, msg);
    }

    public static void debug(String msg) {
        LogUtils.logDebug(TAG, msg);
    }

    public static void logDebug(String msg) {
        LogUtils.logDebug(TAG, msg);
    }

    public static void i(String msg) {
        LogUtils.logInfo(TAG, msg);
    }

    public static void log(String msg) {
        LogUtils.logInfo(TAG, msg);
    }
}
