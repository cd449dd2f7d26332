package com.mireno.game.receiver.http.bean;

import java.io.Serializable;

/**
 * The end of a game pushed to the user: coins left or returned, coupons and tickets won.
 */
public class EndGameInfo implements Serializable {

    private int msgType;
    private int restCoins;
    private int returnedCoins;
    private int couponType;
    private int requestTickets;
    private String rankMsg;

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRestCoins(int restCoins) {
        this.restCoins = restCoins;
    }

    public void setReturnedCoins(int returnedCoins) {
        this.returnedCoins = returnedCoins;
    }

    /** A push's "coupons" are the tickets won, which the coupon dialog shows. */
    public void setCoupons(int coupons) {
        this.requestTickets = coupons;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getRequestTickets() {
        return requestTickets;
    }

    public void setRequestTickets(int requestTickets) {
        this.requestTickets = requestTickets;
    }

    public String getRankMsg() {
        return rankMsg;
    }

    public void setRankMsg(String rankMsg) {
        this.rankMsg = rankMsg;
    }
}
