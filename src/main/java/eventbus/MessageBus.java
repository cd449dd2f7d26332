/*
 * Process-wide event bus that hands ValueHolder events to registered listeners on the main thread.
 * post wraps a holder in a message with what 1 for BusHandler, which is bound to the main looper
 * and calls dispatch, where every listener in the list is called in registration order.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageBus {
    /**
     * Message code that BusHandler matches; both sides use 1.
     */
    private final int type = 1;

    private static MessageBus instance = null;

    private static final Object lock = new Object();

    private Handler handler = null;

    /**
     * Holds EventListener instances; addListener skips ones already present by equals, so each
     * listener is called once per event.
     */
    private List listeners = new ArrayList();// Registered listeners

    public static MessageBus getInstance() {
        if (null != instance) {
            return instance;
        }

        synchronized (lock) {
            instance = new MessageBus();
            lock.notifyAll();
        }
        return instance;
    }

    private MessageBus() {
        handler = new BusHandler(this, Looper.getMainLooper());
    }

    /**
     * A null holder is dropped without calling any listener.
     */
    synchronized void dispatch(ValueHolder holder) {
        if (null != holder) {
            for (int i = 0; i < listeners.size(); i++) {
                ((EventListener) listeners.get(i)).onEvent(holder);
            }
        }
    }

    public synchronized void clearListeners() {
        if (null == listeners) {
            return;
        }
        listeners.clear();
    }

    public synchronized void addListener(EventListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void post(ValueHolder obj) {
        Message msg = handler.obtainMessage(type);
        msg.obj = obj;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

}
