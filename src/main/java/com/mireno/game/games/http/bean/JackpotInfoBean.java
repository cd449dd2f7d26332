/*
 * Plain data holder for one jackpot entry: a title, a subtitle and an amount, each with a getter
 * and setter and no checks.
 */
package com.mireno.game.games.http.bean;

/**
 * 奖池信息Bean
 */
public class JackpotInfoBean {
    private String title;

    /**
     * A double, so fractional amounts are kept but not exactly; format it before display.
     */
    private double amount;

    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
