package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

/**
 * A package picked on the recharge menu and how many of it.
 */
public class SelectedPackageBean implements Serializable {

    private int packageId;
    private double count;

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }
}
