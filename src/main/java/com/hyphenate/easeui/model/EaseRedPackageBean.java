package com.hyphenate.easeui.model;

/**
 * A red packet sent in a chat: who sent it and how much it holds.
 */
public class EaseRedPackageBean {

    private String avator;
    private String nickName;
    private String userId;
    private double money;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
