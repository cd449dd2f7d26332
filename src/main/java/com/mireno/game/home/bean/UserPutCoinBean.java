/*
 * Carries a coin-insertion option as plain fields: three counts or ids, a device type, a name, and
 * paired before/after button strings. Its accessors only read and write, with no validation.
 */
package com.mireno.game.home.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and changing the fields
 * breaks reading previously serialized instances.
 */
public class UserPutCoinBean implements Serializable {
    private int coinId;
    private int coinCount;
    private int playNumber;
    private int deviceType;
    private String putCoinName;
    /**
     * The accessors below keep these underscored names, for example getBtn_url_after.
     */
    private String btn_url_after;
    private String btn_url_before;
    private String btn_color_after;
    private String btn_color_before;

    public String getPutCoinName() {
        return putCoinName;
    }

    public void setPutCoinName(String putCoinName) {
        this.putCoinName = putCoinName;
    }

    public String getBtn_color_after() {
        return btn_color_after;
    }

    public void setBtn_color_after(String btn_color_after) {
        this.btn_color_after = btn_color_after;
    }

    public String getBtn_color_before() {
        return btn_color_before;
    }

    public void setBtn_color_before(String btn_color_before) {
        this.btn_color_before = btn_color_before;
    }

    public String getBtn_url_after() {
        return btn_url_after;
    }

    public void setBtn_url_after(String btn_url_after) {
        this.btn_url_after = btn_url_after;
    }

    public String getBtn_url_before() {
        return btn_url_before;
    }

    public void setBtn_url_before(String btn_url_before) {
        this.btn_url_before = btn_url_before;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getCoinId() {
        return coinId;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }


    /**
     * Prints every field with strings in single quotes. A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserPutCoinBean{" +
                "coinId=" + coinId +
                ", coinCount=" + coinCount +
                ", playNumber=" + playNumber +
                ", deviceType=" + deviceType +
                ", putCoinName='" + putCoinName + '\'' +
                ", btn_url_after='" + btn_url_after + '\'' +
                ", btn_url_before='" + btn_url_before + '\'' +
                ", btn_color_after='" + btn_color_after + '\'' +
                ", btn_color_before='" + btn_color_before + '\'' +
                '}';
    }
}
