package com.hyphenate.easeui;

import eventbus.ValueHolder;

/**
 * The app's hooks on the chat views: a click on a user's head, and the bus events of the chat.
 */
public interface IEaseViewEventListener {

    void onHeadViewClick(int userId);

    void onEvent(ValueHolder holder);
}
