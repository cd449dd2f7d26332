/*
 * Serializable snapshot of one device session as the server describes it: device identity, store,
 * slot fields, coin counts, a combo id, price per coin, order total and two flags. It does no
 * arithmetic of its own, and every value is stored exactly as set, so a derived figure such as
 * coins times cost_per_coin is left to callers. Unset ints read 0, doubles 0.0, booleans false and
 * strings null.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * The device the user is at: store, model, slot, coins and how it is paid.
 */
public class CurDeviceInformationInfo implements Serializable {

    private int device_id;
    /**
     * device_no is a string kept apart from the numeric device_id, and neither is derived from the
     * other here.
     */
    private String device_no;
    private String device_typename;
    private String model_name;
    private int store_id;
    private String store_name;
    private String shop_adress;
    /**
     * slot_num and selSlotNum are separate fields that are never synced here, so a caller that
     * changes one must update the other itself if the two should agree.
     */
    private int slot_num;
    private int selSlotNum;
    private int selected_location;
    /**
     * coins and leastCoins are separate ints with no check between them, so nothing here stops
     * coins from being below leastCoins and any minimum must be enforced by the caller.
     */
    private int coins;
    private int leastCoins;
    private int usage_mode;
    /**
     * comboId is not checked against any package list, so a stale id stays until it is replaced.
     */
    private int comboId;
    private int consume_type;
    /**
     * Money values are doubles, so 3 coins at 0.1 multiply to 0.30000000000000004, not 0.3; round
     * before showing or comparing amounts.
     */
    private double cost_per_coin;
    private double orderPriceMoney;
    private int lotteryCount;
    private int virtualEquCoins;
    /**
     * startPage stays null when it is never set, so readers must handle null.
     */
    private String startPage;
    /**
     * Both flags read false when never set.
     */
    private boolean directRecharge;
    private boolean requestLuckyDraw;

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getDevice_typename() {
        return device_typename;
    }

    public void setDevice_typename(String device_typename) {
        this.device_typename = device_typename;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getShop_adress() {
        return shop_adress;
    }

    public void setShop_adress(String shop_adress) {
        this.shop_adress = shop_adress;
    }

    public int getSlot_num() {
        return slot_num;
    }

    public void setSlot_num(int slot_num) {
        this.slot_num = slot_num;
    }

    public int getSelSlotNum() {
        return selSlotNum;
    }

    public void setSelSlotNum(int selSlotNum) {
        this.selSlotNum = selSlotNum;
    }

    public int getSelected_location() {
        return selected_location;
    }

    public void setSelected_location(int selected_location) {
        this.selected_location = selected_location;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getLeastCoins() {
        return leastCoins;
    }

    public void setLeastCoins(int leastCoins) {
        this.leastCoins = leastCoins;
    }

    public void setUsage_mode(int usage_mode) {
        this.usage_mode = usage_mode;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public int getConsume_type() {
        return consume_type;
    }

    public void setConsume_type(int consume_type) {
        this.consume_type = consume_type;
    }

    public double getCost_per_coin() {
        return cost_per_coin;
    }

    public void setCost_per_coin(double cost_per_coin) {
        this.cost_per_coin = cost_per_coin;
    }

    public double getOrderPriceMoney() {
        return orderPriceMoney;
    }

    public void setOrderPriceMoney(double orderPriceMoney) {
        this.orderPriceMoney = orderPriceMoney;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public int getVirtualEquCoins() {
        return virtualEquCoins;
    }

    public void setVirtualEquCoins(int virtualEquCoins) {
        this.virtualEquCoins = virtualEquCoins;
    }

    public String getStartPage() {
        return startPage;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    public boolean isDirectRecharge() {
        return directRecharge;
    }

    public void setDirectRecharge(boolean directRecharge) {
        this.directRecharge = directRecharge;
    }

    public boolean isRequestLuckyDraw() {
        return requestLuckyDraw;
    }

    public void setRequestLuckyDraw(boolean requestLuckyDraw) {
        this.requestLuckyDraw = requestLuckyDraw;
    }
}
