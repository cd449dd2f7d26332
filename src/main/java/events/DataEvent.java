/*
 * Wraps any one object under a bus type; data stays null until setData, and readers must cast it.
 */
package events;

import eventbus.ValueHolder;

/**
 * Bus event carrying one data object.
 */
public class DataEvent extends ValueHolder {

    private Object data;

    public DataEvent(int type) {
        super(type);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
