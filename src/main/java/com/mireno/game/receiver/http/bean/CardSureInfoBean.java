/*
 * Serializable record of one card use for a user: user id, card name, remaining uses and an end
 * time, each stored as set.
 */
package com.mireno.game.receiver.http.bean;

import java.io.Serializable;

/**
 * A card use pushed to the user: card, uses left and end time ("-1": no limit).
 */
public class CardSureInfoBean implements Serializable {

    private int user_id;
    private String cardName;
    private int restTimes;
    /**
     * endTime is kept as a string, so the limit marker is compared as text and any date must be
     * parsed by the reader.
     */
    private String endTime;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getRestTimes() {
        return restTimes;
    }

    public void setRestTimes(int restTimes) {
        this.restTimes = restTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
