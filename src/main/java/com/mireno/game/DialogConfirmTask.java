/*
 * Posts the same two message-bus events as DialogCancelTask, 23 and then 36, so confirming and
 * cancelling have the same effect here.
 */
package com.mireno.game;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class DialogConfirmTask implements Runnable {
    final DialogConfirmListener listener;

    DialogConfirmTask(DialogConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MessageBus.getInstance().post(new ValueHolder(23));
        MessageBus.getInstance().post(new ValueHolder(36));
    }
}
