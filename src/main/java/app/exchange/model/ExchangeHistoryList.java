/*
 * Response model that holds a total count and a raw list of exchange history entries. The history
 * parser fills the list one entry at a time.
 */
package app.exchange.model;

import java.util.ArrayList;
import java.util.List;

import com.mireno.game.exchange.bean.ExchangeHistoryInfo;

import netmodel.BaseResponse;

public class ExchangeHistoryList extends BaseResponse {
    private int totalCount;
    private List histories = new ArrayList();

    /**
     * An entry that is already present, as judged by its equals method, is skipped, so adding the
     * same entry twice keeps one copy.
     */
    public void addHistory(ExchangeHistoryInfo info) {
        if(!histories.contains(info)) {
            histories.add(info);
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List getHistories() {
        return histories;
    }

    public void setHistories(List histories) {
        this.histories = histories;
    }
}
