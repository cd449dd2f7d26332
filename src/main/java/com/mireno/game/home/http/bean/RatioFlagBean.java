package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * The wallet profile: red packet amount, whether cash may be drawn, and the coupon count.
 */
public class RatioFlagBean implements Serializable {

    private int couponCount;
    private boolean allowed;
    private double price;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
