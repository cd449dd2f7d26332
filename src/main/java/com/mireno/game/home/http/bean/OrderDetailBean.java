/*
 * Serializable record of one coupon order: id, number, remark, pay channel, amount, discount,
 * counts, coupon code, status and a page size. It only stores values, and amount and discount are
 * never combined here, so a net figure such as 10.0 minus 2.5 giving 7.5 is computed by the
 * caller.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One coupon of the user.
 */
public class OrderDetailBean implements Serializable {

    private int orderId;
    private String orderNo;
    private String remark;
    private String payChannel;
    private double amount;
    private double discount;
    /**
     * totalCount and quantity are separate ints, and neither is checked against the other.
     */
    private int totalCount;
    private int quantity;
    private String couponCode;
    /**
     * status is a bare int whose values this class does not define.
     */
    private int status;
    /**
     * pageSize is stored on each item as set.
     */
    private int pageSize;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
