/*
 * Carries a RechargeBean value beside the integer key given to the ValueHolder base; the value
 * stays null until setRechargeInfo is called.
 */
package holders;

import com.mireno.game.recharge.http.bean.RechargeBean;

import eventbus.ValueHolder;

public class RechargeHolder extends ValueHolder {

    private RechargeBean rechargeInfo;

    public RechargeHolder(int key) {
        super(key);
    }

    public RechargeBean getRechargeInfo() {
        return rechargeInfo;
    }

    public void setRechargeInfo(RechargeBean rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }
}
