/*
 * Plain data holder for one consumption history record of a member card: card name, consume and
 * create times kept as raw strings, days, price, and total and remaining counts. It has only
 * getters, setters and a toString that prints each field under a snake_case label; no setter
 * checks or converts its value, so negatives, nulls and any string format are stored as given.
 */
package com.mireno.game.card.http.bean;

/**
 * 消费记录bean
 */

public class CardHisRecordInfoBean {
    private String cardName;
    /**
     * Times stay as strings with no parsing, so any ordering or comparison must be done by the
     * caller on whatever format was set.
     */
    private String consumeTime;
    private String createTime;
    private int days;
    private double price;
    private int times;

    private int resTimes;

    public int getResTimes() {
        return resTimes;
    }

    public void setResTimes(int resTimes) {
        this.resTimes = resTimes;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "CardHisRecordInfoBean{" +
                "card_name='" + cardName + '\'' +
                ", consume_time='" + consumeTime + '\'' +
                ", create_time='" + createTime + '\'' +
                ", days=" + days +
                ", price=" + price +
                ", times=" + times +
                ", res_times=" + resTimes +
                '}';
    }
}
