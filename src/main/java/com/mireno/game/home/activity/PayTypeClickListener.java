/*
 * Maps taps on the payment rows to submitOrder codes: the Alipay row sends 1 and the WeChat row
 * sends 2, which matches the payType test in PayOrderResultRunnable. A tap on any other view only
 * resets the item styles.
 */
package com.mireno.game.home.activity;

import android.view.View;

import com.mireno.game.R;

class PayTypeClickListener implements View.OnClickListener {
    final MoneyExchangeMachineActivity activity;

    PayTypeClickListener(MoneyExchangeMachineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ali_pay:
                activity.submitOrder(1);
                return;
            case R.id.rl_weixing_pay:
                activity.submitOrder(2);
                return;
            default:
                activity.resetItemStyles();
                return;
        }
    }
}
