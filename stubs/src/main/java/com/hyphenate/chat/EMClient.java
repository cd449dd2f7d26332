/*
 * Stand-in for the Hyphenate (Easemob) IM SDK's EMClient, which no registry serves. A plain chat
 * service: log-in succeeds for the user it is given, log-out succeeds, and no message arrives
 * unless sent. Callbacks run on the main looper.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The user logged in, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** The stand-in's connection is up whenever a user is logged in. */
    public boolean isConnected() {
        return currentUser != null;
    }

    public void login(String userId, String password, EMCallBack callback) {
        currentUser = userId;
        report(callback);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUser = null;
        report(callback);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    private static void report(EMCallBack callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new SuccessReport(callback));
        }
    }
}
