package com.mireno.game.home.http.bean;

/**
 * Wraps a single integer count, which stays 0 until setCount is called.
 */
public class ItemCount {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
