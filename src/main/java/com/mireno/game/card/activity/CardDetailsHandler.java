package com.mireno.game.card.activity;

import android.os.Handler;
import android.os.Message;

class CardDetailsHandler extends Handler {
    final CardDetailsActivity activity;

    CardDetailsHandler(CardDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Loads only when no request is in flight. requesting is set first so repeated
                // messages do not start a second load. reloadCount counts attempts, and no load
                // starts after the 10th.
                if (!activity.requesting) {
                    activity.requesting = true;
                    activity.reloadCount++;
                    if (activity.reloadCount <= 10) {
                        activity.loadCardInfo();
                    }
                }
                break;
            default:
                break;
        }
    }
}
