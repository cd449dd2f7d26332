/*
 * Keeps spend records and a page number on top of BaseResponse.
 */
package app.holder;

import app.bean.SpendLogByuserIdBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

/**
 * 兑换记录的数据保持
 */
public class SpendLogHolder extends BaseResponse {

    private int page;
    /**
     * Starts empty, never null. getSpendLogs returns this live list, so a caller that changes it
     * changes the holder.
     */
    private List spendLogs = new ArrayList();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List getSpendLogs() {
        return spendLogs;
    }

    public void addSpendLog(SpendLogByuserIdBean spendLog) {
        if (!spendLogs.contains(spendLog)) {
            spendLogs.add(spendLog);
        }
    }
}
