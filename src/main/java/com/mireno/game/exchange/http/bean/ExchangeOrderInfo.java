package com.mireno.game.exchange.http.bean;

import java.io.Serializable;

/**
 * One gift in the exchange cart. orderStatus is the count in the cart, orderScore the gift name,
 * orderScoreValue its price in tickets, orderCount the tickets available, orderType the store id
 * and orderTime when it was first added.
 */
public class ExchangeOrderInfo implements Serializable {

    private int orderId;
    private int orderStatus;
    private double orderScoreValue;
    private String orderScore;
    private int orderCount;
    private String orderUrl;
    private int orderType;
    private long orderTime;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOrderScoreValue() {
        return orderScoreValue;
    }

    public void setOrderScoreValue(double orderScoreValue) {
        this.orderScoreValue = orderScoreValue;
    }

    public String getOrderScore() {
        return orderScore;
    }

    public void setOrderScore(String orderScore) {
        this.orderScore = orderScore;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }
}
