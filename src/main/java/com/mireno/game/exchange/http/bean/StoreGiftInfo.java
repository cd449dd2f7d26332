/*
 * Serializable description of one gift a store offers: id, name, picture and link URLs, score and
 * coupon requirements, stock amount, a status code, a per-user exchange limit, explanatory text
 * and a price. Most fields have a getter and setter. The amount and the explanation have setters
 * only, so this class never hands them back out.
 */
package com.mireno.game.exchange.http.bean;

import java.io.Serializable;

/**
 * One gift a store offers for tickets.
 */
public class StoreGiftInfo implements Serializable {

    private int giftId;
    private String name;
    private String photoUrl;
    private int scoreReq;
    /**
     * Write-only here: set through setAmount but not read back by any getter in this class.
     */
    private int amount;
    private int coupons;
    private int status;
    /**
     * A plain int; an unset limit reads as 0, and nothing here tells that apart from a real limit
     * of zero.
     */
    private int exchangeLimit;
    private String giftExplain;
    private String linkUrl;
    /**
     * Kept as a double, unlike the int ticket fields, so a fractional price survives; an unset
     * price reads as 0.0.
     */
    private double price;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getScoreReq() {
        return scoreReq;
    }

    public void setScoreReq(int scoreReq) {
        this.scoreReq = scoreReq;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(int exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    public void setGiftExplain(String giftExplain) {
        this.giftExplain = giftExplain;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
