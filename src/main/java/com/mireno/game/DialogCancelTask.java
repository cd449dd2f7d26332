/*
 * When run on the main handler, posts two ValueHolder events on the message bus, 23 first and then
 * 36.
 */
package com.mireno.game;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class DialogCancelTask implements Runnable {
    final DialogCancelListener listener;

    DialogCancelTask(DialogCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MessageBus.getInstance().post(new ValueHolder(23));
        MessageBus.getInstance().post(new ValueHolder(36));
    }
}
