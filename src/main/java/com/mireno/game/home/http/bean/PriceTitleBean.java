/*
 * Serializable line of title, subtitle and a double price, stored as set with no formatting. The
 * sign of price is kept as given, so a negative price stays negative until a caller formats it.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One line of the cash history: title, subtitle and amount.
 */
public class PriceTitleBean implements Serializable {

    private String title;
    private String subtitle;
    private double price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
