/*
 * Serializable record of one store photo: full image URL, thumbnail URL, link, title, plus a
 * numeric type, activity id and store id. Values are stored exactly as set, so numeric fields read
 * 0 and strings read null until they are set.
 */
package com.mireno.game.games.http.bean;

import java.io.Serializable;

/**
 * One photo of a store, with the page it opens.
 */
public class PhotoInfos implements Serializable {

    private String imgUrl;
    private String thumbnail;
    private String url;
    private String title;
    /**
     * type is a plain int, and this class gives its values no meaning, so callers decide how each
     * value is handled.
     */
    private int type;
    private int activtyId;
    private int storeId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
