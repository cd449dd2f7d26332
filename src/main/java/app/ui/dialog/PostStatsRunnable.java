/*
 * When run, posts three ValueHolder messages to the MessageBus singleton, always in the fixed
 * order 23, 31, 36.
 */
package app.ui.dialog;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class PostStatsRunnable implements Runnable {

    final PostDismissListener parent;

    PostStatsRunnable(PostDismissListener dismissListener) {
        this.parent = dismissListener;
    }

    @Override
    public void run() {
        MessageBus.getInstance().post(new ValueHolder(23));
        MessageBus.getInstance().post(new ValueHolder(31));
        MessageBus.getInstance().post(new ValueHolder(36));
    }
}
