/*
 * Runnable that, when run, posts the end-game bean inside a GameInfoHolder with code 24, then bare
 * ValueHolder events with codes 33 and 32, in that order, on MessageBus.
 */
package app.push;

import com.mireno.game.receiver.http.bean.EndGameInfo;

import app.game.holder.GameInfoHolder;

import eventbus.MessageBus;
import eventbus.ValueHolder;

final class RankTask implements Runnable {

    final EndGameInfo msgBean;

    RankTask(EndGameInfo msgBean) {
        this.msgBean = msgBean;
    }

    @Override
    public void run() {
        GameInfoHolder value = new GameInfoHolder(24);
        value.setGameInfo(msgBean);
        MessageBus.getInstance().post(value);
        MessageBus.getInstance().post(new ValueHolder(33));
        MessageBus.getInstance().post(new ValueHolder(32));
    }
}
