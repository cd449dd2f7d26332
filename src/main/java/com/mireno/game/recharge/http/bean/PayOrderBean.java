/*
 * Holds an order number together with either Alipay's payInfo string or WeChat's request fields.
 * appId is taken from UserSession when the object is created and has no setter, so callers cannot
 * replace it. body and stringA can only be set. The class repeats PayParams' fields, except that
 * it has orderNo and payInfo where PayParams has outTradeNo.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

import session.UserSession;

/**
 * An order to pay: Alipay's order string (payInfo) or WeChat's pay request fields.
 */
public class PayOrderBean implements Serializable {

    private String orderNo;
    private String payInfo;
    /**
     * This initializer runs on every construction, before any setter, so the id is read from the
     * session at that moment. A later change in the session does not update existing objects.
     */
    private String appId = UserSession.getWxAppId();
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String body;
    private String stringA;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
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
