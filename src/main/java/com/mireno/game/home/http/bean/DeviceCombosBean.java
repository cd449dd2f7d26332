/*
 * Serializable record of one coin package of a device: id, name, coin count, price, device and
 * master ids, and a remark. It only stores values, so derived figures such as price per coin are
 * left to callers.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One coin package of a device.
 */
public class DeviceCombosBean implements Serializable {

    private int combosId;
    private String combosName;
    private int combosCoins;
    /**
     * The price is a double: 5.0 for 10 coins gives 0.5 per coin, but sums of such values can
     * carry binary rounding error, so round them for display.
     */
    private double combosMoney;
    private int deviceId;
    private int masterId;
    private String remark;

    public int getCombosId() {
        return combosId;
    }

    public void setCombosId(int combosId) {
        this.combosId = combosId;
    }

    public String getCombosName() {
        return combosName;
    }

    public void setCombosName(String combosName) {
        this.combosName = combosName;
    }

    public int getCombosCoins() {
        return combosCoins;
    }

    public void setCombosCoins(int combosCoins) {
        this.combosCoins = combosCoins;
    }

    public double getCombosMoney() {
        return combosMoney;
    }

    public void setCombosMoney(double combosMoney) {
        this.combosMoney = combosMoney;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
