/*
 * Stand-in for EaseUI's EaseNotifier (see com.hyphenate.easeui.controller.EaseUI): raises the
 * notification of a new chat message. No message arrives in the stand-in chat service, and the
 * stand-in raises no notification.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    private EaseNotificationInfoProvider provider;

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public void onNewMsg(EMMessage message) {
    }

    /** Gives the texts of the notification; the stand-in raises none. */
    public interface EaseNotificationInfoProvider {
    }
}
