/*
 * Stand-in for EaseUI's EaseUI controller (the Hyphenate chat UI kit), which no registry serves.
 * It sets the kit up and keeps which of its screens are in the foreground; see
 * com.hyphenate.chat.EMClient for the chat service.
 */
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();
    private final List<Activity> foregroundActivities = new ArrayList<Activity>();
    private EaseUserProfileProvider userProfileProvider;
    private Context appContext;

    public static EaseUI getInstance() {
        return instance;
    }

    /** Sets the kit up once; true when it is ready. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProfileProvider = provider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized boolean hasForegroundActivies() {
        return !foregroundActivities.isEmpty();
    }

    /** Called by the kit's screens when they come to the foreground and when they leave it. */
    public synchronized void pushActivity(Activity activity) {
        if (!foregroundActivities.contains(activity)) {
            foregroundActivities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        foregroundActivities.remove(activity);
    }

    /** Gives the kit the users' names and avatars; the stand-in's screens show none. */
    public interface EaseUserProfileProvider {
    }
}
