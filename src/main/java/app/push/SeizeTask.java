/*
 * Runnable that, when run, posts its RankInfo bean inside a GameDetailHolder with code 10 on
 * MessageBus, exactly as SeizeEventTask does.
 */
package app.push;

import com.mireno.game.receiver.http.bean.RankInfo;

import app.game.holder.GameDetailHolder;

import eventbus.MessageBus;

final class SeizeTask implements Runnable {

    final RankInfo seizeBean;

    SeizeTask(RankInfo seizeBean) {
        this.seizeBean = seizeBean;
    }

    @Override
    public void run() {
        GameDetailHolder value = new GameDetailHolder(10);
        value.setGameDetail(seizeBean);
        MessageBus.getInstance().post(value);
    }
}
