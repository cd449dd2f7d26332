/*
 * Plain data holder for a nearby store entry. It covers much of the same ground as GameCityBean,
 * but uses camelCase names and adds photoUrls, and toString gives a one-line text form for logs.
 * No field is checked or defaulted beyond Java's zero and null.
 */
package com.mireno.game.games.http.bean;

/**
 * 附近游戏信息Bean
 */
public class NearbyGameInfoBean {
    /**
     * Field names here are camelCase, while GameCityBean uses snake_case for the same kinds of
     * values, such as storeId against store_id, so matching the two goes by meaning, not by name.
     */
    private String addr;
    private String avatar;
    private int coins;
    private int coupons;
    /**
     * A double as set by the caller; the bean does no unit conversion and no rounding.
     */
    private double distance;
    private String name;
    private int storeId;
    private double cashbackPercent;
    private int freeCoins;
    /**
     * An int day count with no lower bound enforced; zero or negative values are stored as given.
     */
    private int validateDays;
    /** The store's photo urls, one string as the server sends it. */
    private String photoUrls;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public double getCashbackPercent() {
        return cashbackPercent;
    }

    public void setCashbackPercent(double cashbackPercent) {
        this.cashbackPercent = cashbackPercent;
    }

    public int getFreeCoins() {
        return freeCoins;
    }

    public void setFreeCoins(int freeCoins) {
        this.freeCoins = freeCoins;
    }

    public int getValidateDays() {
        return validateDays;
    }

    public void setValidateDays(int validateDays) {
        this.validateDays = validateDays;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    /**
     * Labels storeId, cashbackPercent, freeCoins and validateDays with snake_case names, so the
     * log text uses store_id and the like rather than the field names. String fields print as
     * 'null' when unset.
     */
    @Override
    public String toString() {
        return "NearByGameInfoBean{" +
            "addr='" + addr + '\'' +
            ", avatar='" + avatar + '\'' +
            ", coins=" + coins +
            ", coupons=" + coupons +
            ", distance=" + distance +
            ", name='" + name + '\'' +
            ", store_id=" + storeId +
            ", cashback_percent=" + cashbackPercent +
            ", free_coins=" + freeCoins +
            ", validate_days=" + validateDays +
            '}';
    }
}
