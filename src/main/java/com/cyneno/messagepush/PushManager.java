package com.cyneno.messagepush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's entry to the push service (JPush): starts it, and turns the order pushes on and off.
 * The alias and tags are set by the login code straight on JPushInterface.
 */
public class PushManager {

    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void init(Context context) {
        JPushInterface.init(context);
    }

    /**
     * false stops the pushes to this device, true resumes them.
     */
    public void setOrderPushEnabled(Context context, boolean enabled) {
        if (enabled) {
            JPushInterface.resumePush(context);
        } else {
            JPushInterface.stopPush(context);
        }
    }
}
