/*
 * Holds one combo owned on a shop card: name, remaining days and uses, end time, goods id, text
 * note and last update time. ShopCardSamllItem renders it, showing the can-use label when
 * lastUpdate is empty and otherwise the end time or "不限".
 */
package com.mireno.game.card.http.bean;

/**
 * 小店套餐
 */

public class ShopCardSmallItemBean {
    private String cardName;//	String	套餐名称
    /**
     * ShopCardSamllItem treats exactly -1 as unlimited; any other value, negatives included, makes
     * it show endTime instead.
     */
    private int days;//	Number	当前可用天数
    private String endTime;//	String	可用期限
    private int goodsId;
    private String orders;//	String	套餐文字说明
    /**
     * Null or empty means the combo has not been used yet, and the time line is then hidden
     * entirely.
     */
    private String lastUpdate;//	String	最后更新时间
    /**
     * -1 is shown as "不限"; any other value is printed as a number.
     */
    private int resTimes;//	Number	当前可用次数

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public int getResTimes() {
        return resTimes;
    }

    public void setResTimes(int resTimes) {
        this.resTimes = resTimes;
    }

    @Override
    public String toString() {
        return "ShopCardSamllItemBean{" +
                "card_name='" + cardName + '\'' +
                ", days=" + days +
                ", end_time='" + endTime + '\'' +
                ", goods_id=" + goodsId +
                ", orders='" + orders + '\'' +
                ", last_update='" + lastUpdate + '\'' +
                ", res_times=" + resTimes +
                '}';
    }
}
