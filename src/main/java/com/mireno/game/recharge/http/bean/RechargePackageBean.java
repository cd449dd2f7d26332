/*
 * PackagesCallback builds these with only id, coin count and price. The label, ratio and sort flag
 * stay at their defaults unless other code sets them through the setters.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One recharge package on the recharge menu, with its money per coin (ratio) used for sorting.
 */
public class RechargePackageBean implements Serializable {

    private int id;
    private String label;
    private int coinCount;
    private double price;
    /**
     * Null until setRatio is called. PackagesCallback never sets it, so code that sorts by ratio
     * has to fill it first.
     */
    private BigDecimal ratio;
    /**
     * Defaults to 0 until setSortFlag is called.
     */
    private int sortFlag;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public double getPrice() {
        return price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }
}
