/*
 * Holds one coin record. The flow number and device id can only be set. The creation time, amount
 * and reason can also be read back.
 */
package com.mireno.game.recharge.http.bean;

import java.io.Serializable;

/**
 * One returned coin record: time (seconds), coins and reason.
 */
public class FlowRecord implements Serializable {

    private String flowNo;
    /**
     * Kept as a string, so any conversion of the seconds value to a date has to happen elsewhere.
     */
    private String createTime;
    private int deviceId;
    private int amount;
    private String reason;

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
