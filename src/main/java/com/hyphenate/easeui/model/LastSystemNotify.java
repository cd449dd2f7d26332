/*
 * Plain data holder for one notification summary, filled through setters and read through getters
 * with no checks, so each field keeps its Java default (0, 0L or null) until it is set.
 */
package com.hyphenate.easeui.model;

/**
 * The last notification of one kind (0 system, 1 order, 3 actor) and how many are unread.
 */
public class LastSystemNotify {

    /**
     * A byte, so only kind codes from -128 to 127 fit; a wider value passed in would already have
     * been narrowed by the caller's cast.
     */
    private byte type;
    private int unReadedCount;
    private long lastTime;
    /**
     * Stays null until setLastNotify is called.
     */
    private String lastNotify;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getUnReadedCount() {
        return unReadedCount;
    }

    public void setUnReadedCount(int unReadedCount) {
        this.unReadedCount = unReadedCount;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastNotify() {
        return lastNotify;
    }

    public void setLastNotify(String lastNotify) {
        this.lastNotify = lastNotify;
    }
}
