/*
 * Routes messages on its looper back into the bus: a message with what 1 has its obj cast to
 * ValueHolder and passed to MessageBus.dispatch, and any other message is dropped.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BusHandler extends Handler {
    final MessageBus outer;
    
    BusHandler(MessageBus outer, Looper looper) {
        super(looper);
        this.outer = outer;
    }
    
    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            outer.dispatch((ValueHolder) msg.obj);
        }
    }

}
