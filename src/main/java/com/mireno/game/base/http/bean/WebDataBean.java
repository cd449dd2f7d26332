/*
 * Value object with no logic of its own, only setters and getters; every field is a String or an
 * int, so Java serialization can write the whole object, for example as one Intent extra. Each
 * field stays null or 0 until its setter is called.
 */
package com.mireno.game.base.http.bean;

import java.io.Serializable;

/**
 * What BasicNomalWebActivity shows: the page, its title, and the share and right-button setup.
 */
public class WebDataBean implements Serializable {

    private String title;
    private String url;
    /**
     * type, shareType and rightType are stored exactly as given; no value is checked or defaulted
     * here.
     */
    private int type;
    /**
     * The getter and setter use the same spelling, getActivtyId and setActivtyId, so callers must
     * use that name.
     */
    private int activtyId;
    private int storeId;
    private int shareType;
    private int rightType;
    private String rightName;
    private String storeName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActivtyId() {
        return activtyId;
    }

    public void setActivtyId(int activtyId) {
        this.activtyId = activtyId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getRightType() {
        return rightType;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
