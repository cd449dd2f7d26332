package com.mireno.game.recharge.http.bean;

import android.app.Activity;

import java.io.Serializable;

/**
 * The store a lucky draw after a recharge belongs to, and the screen to show it on.
 */
public class RechargeInfo implements Serializable {

    private int storeId;
    private String storeName;
    private Activity activity;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
