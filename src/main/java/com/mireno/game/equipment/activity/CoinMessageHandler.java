/*
 * Handler owned by the coin activity. A message whose what is 0 carries an Integer in obj and
 * updates the activity's coin text. Every other message is ignored.
 */
package com.mireno.game.equipment.activity;

import android.os.Handler;
import android.os.Message;

class CoinMessageHandler extends Handler {
    final NoDirectEquipCoinActivity activity;

    CoinMessageHandler(NoDirectEquipCoinActivity noDirectEquipCoinActivity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so this must be built on a thread that has one.
        super();
        this.activity = noDirectEquipCoinActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // obj must hold an Integer; any other type fails the cast.
                this.activity.setCoinText((Integer) msg.obj);
                return;
            default:
                return;
        }
    }
}
