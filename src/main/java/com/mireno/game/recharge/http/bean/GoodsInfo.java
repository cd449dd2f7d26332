package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

/**
 * What is paid for: store and money.
 */
public class GoodsInfo implements Serializable {

    private int storeId;
    private double money;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
