package com.mireno.game.home.http.bean;

/**
 * Plain data holder for one coupon. The two times are kept as strings exactly as received and are
 * not parsed or checked here.
 */
public class CouponDetail {
    /*优惠券面额*/
    private double price;
    /*优惠券名称*/
    private String title;
    /*开始时间*/
    private String startTime;
    /*过期时间*/
    private String endTime;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
