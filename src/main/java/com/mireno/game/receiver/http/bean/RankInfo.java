/*
 * Holds one seizure record as five fields filled through setters. The seizer, slot, device and
 * store ids can also be read back, but the title has no getter, so nothing in this class returns
 * it.
 */
package com.mireno.game.receiver.http.bean;

import java.io.Serializable;

/**
 * A doll seized from the user's queue: who seized it, at which device, store and place.
 */
public class RankInfo implements Serializable {

    private int seizerUserId;
    private int slotNum;
    private int deviceId;
    private int storeId;
    /**
     * This field is write-only within this class: setTitle stores it and no method reads it.
     */
    private String title;

    public int getSeizerUserId() {
        return seizerUserId;
    }

    public void setSeizerUserId(int seizerUserId) {
        this.seizerUserId = seizerUserId;
    }

    public int getSlotNum() {
        return slotNum;
    }

    public void setSlotNum(int slotNum) {
        this.slotNum = slotNum;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
