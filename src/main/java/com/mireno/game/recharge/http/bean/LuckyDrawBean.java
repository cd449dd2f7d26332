package com.mireno.game.recharge.http.bean;

import android.app.Activity;

import java.io.Serializable;

/**
 * A lucky draw after a payment: store, money and the screen.
 */
public class LuckyDrawBean implements Serializable {

    private int storeId;
    private double money;
    private Activity activity;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
