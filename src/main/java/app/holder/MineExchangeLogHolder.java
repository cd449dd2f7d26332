/*
 * Gathers exchange-history entries and a page number, extending BaseResponse.
 */
package app.holder;

import app.bean.MineExchangeLogBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

/**
 * 我的所有兑换记录数据保持
 */
public class MineExchangeLogHolder extends BaseResponse {

    private int page;
    private List mineExchangeLogs = new ArrayList();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List getMineExchangeLogs() {
        return mineExchangeLogs;
    }

    public void addMineExchangeLog(MineExchangeLogBean mineExchangeLog) {
        // Duplicates are judged by equals, which MineExchangeLogBean does not override, so two
        // beans with equal fields are both kept.
        if (!mineExchangeLogs.contains(mineExchangeLog)) {
            mineExchangeLogs.add(mineExchangeLog);
        }
    }
}
