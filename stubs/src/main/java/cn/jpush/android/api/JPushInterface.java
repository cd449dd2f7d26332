/*
 * Stand-in for JPush (JiGuang push SDK), which no registry serves. A plain push service: it keeps
 * the alias and tags the app gives it (readable below), and deliverPush hands the app a push the
 * way the SDK does, as a broadcast to the app's receiver with the action and extras below, so the
 * host or a test can send one.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /** Broadcast actions of a custom message, a shown notification and a tapped notification. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Extras of the broadcast: the notification's title and the push's extra JSON. */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The alias and tags last set; null until the app sets them. */
    public static volatile String alias;
    public static volatile Set<String> tags;

    /** Whether the service runs: init starts it, stopPush stops it and resumePush starts it again. */
    public static volatile boolean running;

    public static void init(Context context) {
        running = true;
    }

    public static void stopPush(Context context) {
        running = false;
    }

    public static void resumePush(Context context) {
        running = true;
    }

    /** Keeps the alias and tags; a non-null callback hears the result (0 = success) on the main looper. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags == null ? null
                : Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    new TagAliasReport(callback, JPushInterface.alias, JPushInterface.tags));
        }
    }

    /**
     * Delivers a push to this app: a broadcast with the given action (one of the ACTION_ values),
     * limited to the app's package, carrying the notification title and the extra JSON. A stopped
     * service delivers nothing.
     */
    public static void deliverPush(Context context, String action, String notificationTitle, String extraJson) {
        if (!running) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, notificationTitle);
        intent.putExtra(EXTRA_EXTRA, extraJson);
        context.sendBroadcast(intent);
    }
}
