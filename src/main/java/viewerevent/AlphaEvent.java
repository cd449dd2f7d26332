package viewerevent;

import eventbus.ValueHolder;

/**
 * Bus event carrying the background alpha (0 to 1) of the photo viewer.
 */
public class AlphaEvent extends ValueHolder {

    private float alpha;

    public AlphaEvent(int type, float alpha) {
        super(type);
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
