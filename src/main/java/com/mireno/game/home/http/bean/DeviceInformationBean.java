/*
 * Bundles one device's session data with its package list and the style list, plus an untyped list
 * and a transient list. Setters keep the list reference they are given and getters return that
 * same reference, so changes made through a getter's result show up in the bean.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A device with its packages and their styles. The list items are views of this screen and are
 * not carried to the next screen in an intent (transient).
 */
public class DeviceInformationBean implements Serializable {

    private CurDeviceInformationInfo curDeviceInfo;
    private List<DeviceCombosBean> deviceCombosLits;
    private List<DeviceCombosStyleBean> deviceCombosStyleLits;
    /**
     * The raw List type gives no element type check, so any object can be added and callers must
     * cast what they read.
     */
    private List deviceEquipMealBeanLits;
    /**
     * Because the field is transient, this list reads back null after Java deserialization even if
     * it was set beforehand.
     */
    private transient List deviceItemLists;

    public CurDeviceInformationInfo getCurDeviceInfo() {
        return curDeviceInfo;
    }

    public void setCurDeviceInfo(CurDeviceInformationInfo curDeviceInfo) {
        this.curDeviceInfo = curDeviceInfo;
    }

    public List<DeviceCombosBean> getDeviceCombosLits() {
        return deviceCombosLits;
    }

    public void setDeviceCombosLits(List<DeviceCombosBean> deviceCombosLits) {
        this.deviceCombosLits = deviceCombosLits;
    }

    public List<DeviceCombosStyleBean> getDeviceCombosStyleLits() {
        return deviceCombosStyleLits;
    }

    public void setDeviceCombosStyleLits(List<DeviceCombosStyleBean> deviceCombosStyleLits) {
        this.deviceCombosStyleLits = deviceCombosStyleLits;
    }

    public void setDeviceEquipMealBeanLits(List deviceEquipMealBeanLits) {
        this.deviceEquipMealBeanLits = deviceEquipMealBeanLits;
    }

    public List getDeviceItemLists() {
        return deviceItemLists;
    }

    public void setDeviceItemLists(List deviceItemLists) {
        this.deviceItemLists = deviceItemLists;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, and a null field shows as the text null
        // rather than throwing.
        return "DeviceInformationBean{" + "curDeviceInfo=" + curDeviceInfo + ", " + "deviceCombosLits=" + deviceCombosLits + ", " + "deviceCombosStyleLits=" + deviceCombosStyleLits + ", " + "deviceEquipMealBeanLits=" + deviceEquipMealBeanLits + ", " + "deviceItemLists=" + deviceItemLists + "}";
    }
}
