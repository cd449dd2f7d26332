/*
 * Holds one recharge combo of a card type: its id, valid days, price and use count.
 * CardMealAdapter reads it to fill a grid cell, treating a times of -1 and any negative days as
 * unlimited.
 */
package com.mireno.game.card.http.bean;

/**
 * 套餐
 */
public class CardMealSmallBean {
    private int comboId;
    private int days;
    private double price;
    /**
     * Only -1 means unlimited uses in CardMealAdapter; another negative such as -2 is printed as
     * the number "-2".
     */
    private int times;

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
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

    @Override
    public String toString() {
        return "CardMealSamllBean{" +
                "combo_id=" + comboId +
                ", days=" + days +
                ", price=" + price +
                ", times=" + times +
                '}';
    }
}
