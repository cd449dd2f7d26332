/*
 * Serializable triple of name, remark and a double amount, stored as set. An unset amount reads
 * 0.0, and as a double it can carry rounding error from sums.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * A named amount of the user's account.
 */
public class NamedAmountBean implements Serializable {

    private String name;
    private String remark;
    private double amount;

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
