package com.hyphenate.easeui.model;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

/**
 * Answer of the last-notification query: one item per notification kind.
 */
public class LastNotifyResponse extends BaseResponse {

    private List<LastSystemNotify> notifyLastItemList = new ArrayList<LastSystemNotify>();

    /**
     * Puts the item in front, so the item added last is listed first.
     */
    public void addFirstNotifyItem(LastSystemNotify item) {
        notifyLastItemList.add(0, item);
    }

    public List<LastSystemNotify> getNotifyLastItemList() {
        return notifyLastItemList;
    }
}
