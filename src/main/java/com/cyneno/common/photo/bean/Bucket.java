package com.cyneno.common.photo.bean;

import java.io.Serializable;

/**
 * One image folder of the media store: its id, name and picture count.
 */
public class Bucket implements Serializable {

    private int bucketId;
    private String name;
    private int count;

    public Bucket(int bucketId, String name, int count) {
        this.bucketId = bucketId;
        this.name = name;
        this.count = count;
    }

    public int getBucketId() {
        return bucketId;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "Bucket{" + "bucketId=" + bucketId + ", " + "name=" + name + ", " + "count=" + count + "}";
    }
}
