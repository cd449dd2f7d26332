/*
 * Opens CardPaymentActivity after a due bill is created. It passes the activity's cardInfo as a
 * serializable extra under ShopCardInfoBeanBundle, plus the bill's out_trade_no and
 * sum_recharge_money.
 */
package com.mireno.game.card.activity;

import android.content.Intent;
import android.os.Bundle;

import cardmodel.DueBillResult;

class CardPaymentLauncher implements Runnable {
    final DueBillResult result;
    final CardRechargeOrderCallback outer;

    CardPaymentLauncher(CardRechargeOrderCallback outer, DueBillResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        Intent payIntent = new Intent(outer.activity, CardPaymentActivity.class);
        Bundle bundle = new Bundle();
        // Any screen reading these extras must use the same three keys; renaming one on only one
        // side loses that value.
        bundle.putSerializable("ShopCardInfoBeanBundle", outer.activity.cardInfo);
        payIntent.putExtras(bundle);
        payIntent.putExtra("out_trade_no", result.getDueBillsInfo().getOut_trade_no());
        payIntent.putExtra("sum_recharge_money", result.getDueBillsInfo().getSum_recharge_money());
        outer.activity.startActivity(payIntent);
    }
}
