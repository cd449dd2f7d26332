/*
 * Holds the signed WeChat order. WeixinOrderRunnable copies appId, nonceStr, partnerId, timeStamp,
 * packageValue and sign into the cart info it hands to the payment session. It also moves
 * outTradeNo into the payment activity. Nothing in that runnable reads prepayId. body and stringA
 * have setters only.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

import session.UserSession;

/**
 * WeChat's pay request fields for a card payment.
 */
public class PayParams implements Serializable {

    /**
     * WeixinOrderRunnable stores this in the activity's outTradeNo, replacing the trade number
     * that was there before.
     */
    private String outTradeNo;
    // The app's own WeChat id: the order the server signs carries none.
    private String appId = UserSession.getWxAppId();
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String body;
    private String stringA;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setStringA(String stringA) {
        this.stringA = stringA;
    }
}
