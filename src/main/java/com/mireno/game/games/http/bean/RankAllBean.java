/*
 * Plain data holder for one row of the all-stores ranking: position, user id, sex, name, avatar
 * and totals. Getters and setters pass values through unchanged, and toString flattens the row for
 * logging.
 */
package com.mireno.game.games.http.bean;

/**
 * 获取所有门店排行榜信息Bean
 *
 */
public class RankAllBean {
    
    /**
     * 排行榜名次
     */
    private int rownum;

    /**
     * An int count, while money below is a double, so the two totals are kept separately and are
     * not derived from each other.
     */
    private int amount;

    /**
     * 用户ID
     */
    private int userId;

    /**
     * 用户性别
     */
    private int sex;

    /**
     * Its accessors are declared first in the class, but they work like the others and their order
     * has no effect.
     */
    private int coupons;

    /**
     *  用户名
     */
    private String name;

    /**
     *  用户头像地址
     */
    private String avatar;

    /**
     * A double, so the sum may carry binary rounding error; format it before display.
     */
    private double money;

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    /**
     * The position is returned as set, with no check that it is positive or unique among rows.
     */
    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Labels userId as user_id and prints the name and avatar in quotes; unset strings print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ShowRankAllBean{" +
            "rownum=" + rownum +
            ", amount=" + amount +
            ", user_id=" + userId +
            ", sex=" + sex +
            ", coupons=" + coupons +
            ", name='" + name + '\'' +
            ", avatar='" + avatar + '\'' +
            ", money=" + money +
            '}';
    }
}
