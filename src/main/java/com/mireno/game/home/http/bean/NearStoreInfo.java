/*
 * Serializable record of one nearby store: id, name, photo, address, position, distance, prices,
 * coin counts, a percent, days left and a sort index. It stores values only, and sorting, distance
 * and percent are not computed here, so each holds whatever was last set.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One nearby store with a share prize.
 */
public class NearStoreInfo implements Serializable {

    private int storeId;
    private String storeName;
    private String storePhoto;
    private String address;
    /**
     * distance is a float while latitude and longitude are doubles, and distance is not derived
     * from them here, so the two can disagree if only one side is updated.
     */
    private float distance;
    private double latitude;
    private double longitude;
    private double unitPrice;
    private double maxPrice;
    private int maxCoins;
    private int freeCoins;
    /**
     * percent is a float with no range check, and no scale is fixed here (50 and 0.5 are both
     * accepted), so keep to the scale the sender uses.
     */
    private float percent;
    private float lastDays;
    /**
     * sortIndex is only a stored int, so ordering by it is done by whoever sorts the list.
     */
    private int sortIndex;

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

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMaxCoins() {
        return maxCoins;
    }

    public void setMaxCoins(int maxCoins) {
        this.maxCoins = maxCoins;
    }

    public int getFreeCoins() {
        return freeCoins;
    }

    public void setFreeCoins(int freeCoins) {
        this.freeCoins = freeCoins;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setLastDays(float lastDays) {
        this.lastDays = lastDays;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
