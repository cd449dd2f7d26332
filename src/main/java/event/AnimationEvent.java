/*
 * Fills an animation request for the bus: the constructor's type goes to ValueHolder, and the
 * setters store a resource id, a delay and two points. Each value stays 0 or null until its setter
 * is called.
 */
package event;

import eventbus.ValueHolder;
import model.LocationPoint;

/**
 * Bus event asking for an animation from one window point to another.
 */
public class AnimationEvent extends ValueHolder {

    private int animResId;
    private int delayTime;
    private LocationPoint startPoint;
    private LocationPoint endPoint;

    public AnimationEvent(int type) {
        super(type);
    }

    public void setAnimResId(int animResId) {
        this.animResId = animResId;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setStartPoint(LocationPoint startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(LocationPoint endPoint) {
        this.endPoint = endPoint;
    }
}
