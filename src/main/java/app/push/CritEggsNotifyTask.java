/*
 * Runnable that, when run, posts a bare ValueHolder with code 46 and then a CritEggsHolder with
 * code 43 carrying the bean, in that order, on MessageBus.
 */
package app.push;

import com.mireno.game.receiver.http.bean.CritEggsBean;

import app.game.holder.CritEggsHolder;

import eventbus.MessageBus;
import eventbus.ValueHolder;

final class CritEggsNotifyTask implements Runnable {

    final CritEggsBean bean;

    CritEggsNotifyTask(CritEggsBean bean) {
        this.bean = bean;
    }

    @Override
    public void run() {
        MessageBus.getInstance().post(new ValueHolder(46));
        CritEggsHolder value = new CritEggsHolder(43);
        value.setCritEggs(bean);
        MessageBus.getInstance().post(value);
    }
}
