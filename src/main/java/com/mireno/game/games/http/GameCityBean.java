/*
 * Serializable holder for one store entry and the terms of its activity, such as coin and coupon
 * counts, cashback, price and minimum spend. It has no logic of its own. Each field has a plain
 * getter and setter pair, and the pair's name follows the field name as written.
 */
package com.mireno.game.games.http;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * renaming a field makes copies serialized earlier fail to read back.
 */
public class GameCityBean implements Serializable {
    /**
     * Held apart from store_id; nothing in the bean ties the two ids together.
     */
    private int        id;
    private int           isvip;
    /**
     * Money values here are doubles, so an amount such as 0.1 is stored inexactly; round before
     * showing or comparing.
     */
    private double           price;

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    private double        least_consume;        //消费最少金额

    private int           store_id;

    private int           coins;

    private int           coupons;

    private String        name;

    private String        addr;

    private String        avatar;

    /**
     * A long, unlike the int ids, so it can hold values past int range. Passing it to
     * JackpotRequest, which takes an int activity id, needs a cast that can cut the value.
     */
    private long          activity_id;

    private double        distance;

    private double        cashback_percent;

    private int           validate_days;

    private int           free_coins;               // 赠送金币

    /**
     * The snake_case field names carry into the accessor names, as in getLeast_consume, so
     * renaming a field means renaming its accessors as well.
     */
    public double getLeast_consume() {
        return least_consume;
    }

    public void setLeast_consume(double least_consume) {
        this.least_consume = least_consume;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getCashback_percent() {
        return cashback_percent;
    }

    public void setCashback_percent(double cashback_percent) {
        this.cashback_percent = cashback_percent;
    }

    public int getValidate_days() {
        return validate_days;
    }

    public void setValidate_days(int validate_days) {
        this.validate_days = validate_days;
    }

    public int getFree_coins() {
        return free_coins;
    }

    public void setFree_coins(int free_coins) {
        this.free_coins = free_coins;
    }

    public int getId() {
            return id;
    }

    public void setId(int id) {
            this.id = id;
    }
}
