/*
 * Carries the PayOrderBean from a recharge response.
 */
package app.model4;

import com.mireno.game.recharge.http.bean.PayOrderBean;
import netmodel.BaseResponse;

public class RechargeHolder extends BaseResponse {

    /**
     * Null until setRechargeInfo is called, and null can be set back.
     */
    private PayOrderBean rechargeInfo;

    public PayOrderBean getRechargeInfo() {
        return rechargeInfo;
    }

    public void setRechargeInfo(final PayOrderBean rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }

}
