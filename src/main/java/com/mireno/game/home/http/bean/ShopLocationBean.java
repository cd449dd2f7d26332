/*
 * Serializable record of one shop: name, code, distance and address, stored as set. distance is a
 * double with no unit fixed here, so callers must keep to one unit; unset strings read null.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One line of the recommend record.
 */
public class ShopLocationBean implements Serializable {

    private String shopName;
    private String shopCode;
    private double distance;
    private String address;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
