/*
 * Runnable that wraps a card confirmation bean in a CardSureHolder with event code 44 and posts it
 * on the shared MessageBus. Subscribers to that code receive the bean when the task runs.
 */
package com.mireno.game;

import com.mireno.game.receiver.http.bean.CardSureInfoBean;

import app.game.holder.CardSureHolder;
import eventbus.MessageBus;

class CardSureEventTask implements Runnable {

    final MainActivity activity;
    final CardSureInfoBean cardSureInfo;

    CardSureEventTask(MainActivity activity, CardSureInfoBean cardSureInfo) {
        this.activity = activity;
        this.cardSureInfo = cardSureInfo;
    }

    @Override
    public void run() {
        CardSureHolder holder = new CardSureHolder(44);
        holder.setCardSureInfo(cardSureInfo);
        MessageBus.getInstance().post(holder);
    }
}
