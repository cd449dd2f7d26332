/*
 * A response type adding an unread count to the BaseResponse fields.
 */
package com.hyphenate.easeui.model;

import netmodel.BaseResponse;

/**
 * Answer of the unread-notification count query.
 */
public class HttpGetNoteMsgCount extends BaseResponse {

    /**
     * 0 until setCount is called.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
