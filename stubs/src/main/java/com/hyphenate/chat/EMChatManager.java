/*
 * Stand-in for the Hyphenate IM SDK's EMChatManager (see EMClient). No message arrives in the
 * stand-in, so nothing is ever unread and the listeners are kept but never called.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager() {
    }

    public int getUnreadMsgsCount() {
        return 0;
    }

    /** The stand-in keeps no message store; the message object itself holds the change. */
    public void updateMessage(EMMessage message) {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }
}
