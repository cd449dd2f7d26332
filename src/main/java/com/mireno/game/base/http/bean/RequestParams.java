package com.mireno.game.base.http.bean;

import android.app.Activity;

import com.mireno.game.recharge.http.bean.RechargeInfo;

import eventbus.ValueHolder;

/**
 * Bus event carrying the values of a draw request: the screen to show it on, a store (or activity)
 * id and a second value, or the recharge it follows.
 */
public class RequestParams extends ValueHolder {

    private Activity activity;
    private int storeId;
    private int secondValue;
    private RechargeInfo rechargeInfo;

    public RequestParams(int type) {
        super(type);
    }

    public RequestParams getParams() {
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    public void setRechargeInfo(RechargeInfo rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }
}
