/*
 * Serializable holder for one gift the user is exchanging: gift id, count, display name and image
 * URL, each with a getter and setter.
 */
package com.mireno.game.exchange.http.bean;

import java.io.Serializable;

/**
 * One gift the user exchanges: id, count, name and picture.
 */
public class UserRXchageGiftInfo implements Serializable {

    private int gift_id;
    /**
     * Count of this gift; nothing here bounds it, so zero or negative values pass through
     * unchanged.
     */
    private int gift_count;
    private String name;
    private String url;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
