/*
 * Offers verbose, debug, info, warn, error and throwable entry points that take a tag and message.
 * Callers still evaluate their arguments, but nothing is written anywhere.
 */
package com.cyneno.common;

// Logging is disabled: every method is a no-op.
public class LogUtils {

    public static void logVerbose(String TAG, String msg) {
    }

    public static void logDebug(String TAG, String msg) {
    }

    public static void logInfo(String TAG, String msg) {
    }

    public static void logWarn(String TAG, String msg) {
    }

    public static void logThrowable(String TAG, String msg, Throwable throwable) {
    }

    public static void logError(String TAG, String msg) {
    }
}
