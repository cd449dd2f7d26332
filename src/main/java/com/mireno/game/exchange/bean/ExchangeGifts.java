/*
 * Serializable value object for one gift in an exchange record: name, picture URL, exchanged
 * amount and required score. Each has a getter and setter, while the id has a setter only. Unset
 * int fields read as 0 and unset strings as null.
 */
package com.mireno.game.exchange.bean;

import java.io.Serializable;

/**
 * One gift of an exchange record.
 */
public class ExchangeGifts implements Serializable {

    private int giftId;
    private String giftName;
    private String photoUrl;
    private int exchangeAmount;
    /**
     * Score needed for this gift; it is kept apart from exchangeAmount, which is the number
     * exchanged.
     */
    private int scoreReq;

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(int exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public int getScoreReq() {
        return scoreReq;
    }

    public void setScoreReq(int scoreReq) {
        this.scoreReq = scoreReq;
    }
}
