package event;

import java.util.List;

import eventbus.ValueHolder;

/**
 * Bus event carrying the coupon list and the chosen position in it (1-based, 0 for none).
 */
public class CouponSelectEvent extends ValueHolder {

    private List coupons;
    private int position;

    public CouponSelectEvent(int type) {
        super(type);
    }

    public List getCoupons() {
        return coupons;
    }

    public void setCoupons(List coupons) {
        this.coupons = coupons;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
