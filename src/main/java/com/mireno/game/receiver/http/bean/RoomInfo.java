/*
 * Holds a group flag, batch id, message type and page url. Each has a setter and none has a
 * getter, so this class gives no way to read them back.
 */
package com.mireno.game.receiver.http.bean;

import java.io.Serializable;

/**
 * A game room message: its batch and page.
 */
public class RoomInfo implements Serializable {

    private int isGroup;
    private int batchId;
    private int msgType;
    private String url;

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
