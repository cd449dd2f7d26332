/*
 * Collects recharge records and a page number as a BaseResponse subtype.
 */
package app.holder;

import app.bean.ChargeLogBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

/**
 * 充值记录的数据保持
 */
public class ChargeLogHolder extends BaseResponse {

    private int page;
    private List chargeLogs = new ArrayList();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List getChargeLogs() {
        return chargeLogs;
    }

    public void addChargeLog(ChargeLogBean chargeLog) {
        // contains relies on equals, which ChargeLogBean does not override, so only the very same
        // object is skipped.
        if (!chargeLogs.contains(chargeLog)) {
            chargeLogs.add(chargeLog);
        }
    }
}
