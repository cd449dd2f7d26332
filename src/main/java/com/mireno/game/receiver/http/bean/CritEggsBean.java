/*
 * Carries a user id, store id and lottery count together with the Activity they are to be shown
 * on, so the count and its target screen travel in one object. Each value is stored as set.
 */
package com.mireno.game.receiver.http.bean;

import android.app.Activity;

import java.io.Serializable;

/**
 * Lucky eggs pushed to the user, and the screen to show them on.
 */
public class CritEggsBean implements Serializable {

    private int user_id;
    private int store_id;
    /**
     * lotteryCount is stored as set, and zero or negative values are not checked here.
     */
    private int lotteryCount;
    private Activity activity;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
