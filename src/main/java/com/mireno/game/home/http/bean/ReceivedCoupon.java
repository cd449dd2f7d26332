package com.mireno.game.home.http.bean;

/**
 * 商家发放的优惠券
 */
public class ReceivedCoupon {

    /**
     * The fields are public, so callers can read or write them directly as well as through the
     * getters and setters below.
     */
    public int count;
    /*有效期结束时间*/
    public  String endTime;
    /*满减条件*/
    public  double useCondition;
    public String reason;
    /*商店名称*/
    public String shopName;
    /*优惠券面值*/
    public double money;
    /*有效期开始时间*/
    public String startTime;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Spend threshold the coupon requires. ReceiverCouponItem formats it with the pattern #.##
     * before showing it.
     */
    public double getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(double useCondition) {
        this.useCondition = useCondition;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Face value. ReceiverCouponItem shows any value above 999 as "999+".
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
