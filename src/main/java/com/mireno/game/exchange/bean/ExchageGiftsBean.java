/*
 * Serializable holder for a store's id, shop name, coupon count, title and a type code, each
 * private and reached through a getter and setter. Every field is a primitive or a String, so
 * default Java serialization carries all of them without custom code.
 */
package com.mireno.game.exchange.bean;

import java.io.Serializable;

/**
 * The store whose gifts are exchanged: handed to the exchange screens in the intent.
 */
public class ExchageGiftsBean implements Serializable {

    private int storeId;
    private String shopName;
    private int coupons;
    private String title;
    /**
     * An int code that is stored and returned unchanged; nothing here checks its range.
     */
    private int type;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
