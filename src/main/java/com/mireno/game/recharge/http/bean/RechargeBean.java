/*
 * Has only getters. Nothing in this class assigns the three fields, so they keep their defaults
 * (0, null, 0.0) unless something outside the class fills them.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

/**
 * A recharge the user made at a store.
 */
public class RechargeBean implements Serializable {

    private int storeId;
    private String storeName;
    private double chargeAmount;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }
}
