/*
 * Mutable holder for one picture's id, name and url, filled through its setters; only toString
 * reads the fields back.
 */
package com.cyneno.common.photo.bean;

import java.io.Serializable;

/**
 * One picture of the media store.
 */
public class PhotoItem implements Serializable {

    /**
     * Stays 0, and the strings null, until the setters are called.
     */
    private int imageId;
    private String name;
    private String imageUrl;

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "PhotoItem{" + "imageId=" + imageId + ", " + "name=" + name + ", " + "imageUrl=" + imageUrl + "}";
    }
}
