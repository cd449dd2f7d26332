/*
 * Runnable that, when run, wraps the seize bean in a GameDetailHolder with code 10 and posts it on
 * MessageBus.
 */
package app.push;

import com.mireno.game.receiver.http.bean.RankInfo;

import app.game.holder.GameDetailHolder;

import eventbus.MessageBus;

final class SeizeEventTask implements Runnable {

    final RankInfo seizeBean;

    SeizeEventTask(RankInfo seizeBean) {
        this.seizeBean = seizeBean;
    }

    @Override
    public void run() {
        GameDetailHolder value = new GameDetailHolder(10);
        value.setGameDetail(seizeBean);
        MessageBus.getInstance().post(value);
    }
}
