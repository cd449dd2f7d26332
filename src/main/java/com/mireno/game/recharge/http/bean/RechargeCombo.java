/*
 * Holds one store package as it comes from the server. PackagesCallback reads comboId,
 * rechargeCoins and rechargeMoney to build a RechargePackageBean. storeId and selected have
 * setters only, and freeCoin and freeCoupon have getters only.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

/**
 * One recharge package of a store: coins for money, and the free coins and coupons it brings.
 */
public class RechargeCombo implements Serializable {

    private int comboId;
    /**
     * Stored as a long but narrowed to int when turned into a menu package.
     */
    private long rechargeCoins;
    /**
     * A double, so the price comes out of PackagesCallback as a double too.
     */
    private double rechargeMoney;
    private int storeId;
    private int selected;
    private int freeCoin;
    private int freeCoupon;

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public long getRechargeCoins() {
        return rechargeCoins;
    }

    public void setRechargeCoins(long rechargeCoins) {
        this.rechargeCoins = rechargeCoins;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getFreeCoin() {
        return freeCoin;
    }

    public int getFreeCoupon() {
        return freeCoupon;
    }
}
