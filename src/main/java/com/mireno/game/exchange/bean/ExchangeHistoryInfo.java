package com.mireno.game.exchange.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One exchange record: when it was bought and its gifts (ExchangeGifts).
 */
public class ExchangeHistoryInfo implements Serializable {

    private String buyTime;
    private List records;

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public List getRecords() {
        return records;
    }

    public void setRecords(List records) {
        this.records = records;
    }
}
