/*
 * Posts a ValueHolder holding 13 to the MessageBus instance when run, and keeps the callback that
 * created it.
 */
package app.adapter2;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class PostEventRunnable implements Runnable{
    final ReadMessageCallback callback;
    PostEventRunnable(ReadMessageCallback callback){
        this.callback = callback;
    }

    @Override
    public void run(){
        MessageBus.getInstance().post(new ValueHolder(13));
    }
}
