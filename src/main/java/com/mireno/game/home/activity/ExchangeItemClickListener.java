/*
 * Handles a tap on a recharge package. The tapped combo becomes the selected priceInfo, the bottom
 * payment dialog opens, and the item styles are reset before the tapped position is highlighted.
 */
package com.mireno.game.home.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mireno.game.recharge.http.bean.RechargeCombo;

class ExchangeItemClickListener implements AdapterView.OnItemClickListener {
    final MoneyExchangeMachineActivity activity;

    ExchangeItemClickListener(MoneyExchangeMachineActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes packageList directly, so the list must be in the same order as the
        // adapter's items, and each entry must be a RechargeCombo.
        activity.priceInfo = (RechargeCombo) activity.packageList.get(position);
        activity.showBottomDialog();
        activity.resetItemStyles();
        activity.highlightChild(position);
    }
}
