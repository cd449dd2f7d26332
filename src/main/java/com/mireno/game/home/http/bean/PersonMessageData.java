/*
 * Serializable record of one message: id, title, content, timestamp, status, type and a detail
 * link, each stored as set.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One message of the user's message list.
 */
public class PersonMessageData implements Serializable {

    private int messageId;
    private String title;
    private String content;
    /**
     * timestamp is a long with no unit fixed here, so mixing seconds with milliseconds would shift
     * dates by a factor of 1000.
     */
    private long timestamp;
    private int status;
    private int type;
    /**
     * detailUrl is null when unset, so readers must check it before opening a link.
     */
    private String detailUrl;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
