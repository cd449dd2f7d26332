/*
 * Holds one coupon's values. The id, name, price, least_consume, least_store and the start and end
 * times each have a getter and a setter. The isused, isnew and overdate values have setters only,
 * so this class never returns them. The start and end times are plain strings, and no date parsing
 * happens here.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

/**
 * One coupon the user may pay with.
 */
public class BarginCoupons implements Serializable {

    private int coupon_id;
    private String name;
    /**
     * The amounts are doubles, so sums or comparisons made with them are subject to binary
     * rounding.
     */
    private double price;
    private double least_consume;
    private String least_store;
    private String start_time;
    private String end_time;
    /**
     * These three ints are write-only within this class.
     */
    private int isused;
    private int isnew;
    private int overdate;

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getLeast_consume() {
        return least_consume;
    }

    public void setLeast_consume(double least_consume) {
        this.least_consume = least_consume;
    }

    public String getLeast_store() {
        return least_store;
    }

    public void setLeast_store(String least_store) {
        this.least_store = least_store;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIsused(int isused) {
        this.isused = isused;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public void setOverdate(int overdate) {
        this.overdate = overdate;
    }
}
