/*
 * Runnable that, when run, wraps the card-confirmation bean given at construction in a
 * CardSureHolder with code 44 and posts it on MessageBus.
 */
package app.push;

import com.mireno.game.receiver.http.bean.CardSureInfoBean;

import app.game.holder.CardSureHolder;

import eventbus.MessageBus;

final class CardSureTask implements Runnable {

    final  CardSureInfoBean cardBean;

    CardSureTask(CardSureInfoBean cardBean) {
        this.cardBean = cardBean;
    }

    @Override
    public void run() {
        CardSureHolder value = new CardSureHolder(44);
        value.setCardSureInfo(cardBean);
        MessageBus.getInstance().post(value);
    }
}
