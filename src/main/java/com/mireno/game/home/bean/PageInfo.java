/*
 * Holds a page number and page size as plain ints, both 0 until set. Nothing here checks their
 * range.
 */
package com.mireno.game.home.bean;

public class PageInfo {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
