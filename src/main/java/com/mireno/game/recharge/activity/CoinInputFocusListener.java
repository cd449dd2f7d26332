package com.mireno.game.recharge.activity;

import android.view.View;

/**
 * Typing in this field is a custom amount: the package choice is cleared, and only this field's
 * watcher computes the other field, so the two watchers do not feed each other.
 */
class CoinInputFocusListener implements View.OnFocusChangeListener {

    final RechargeMenuActivity activity;

    CoinInputFocusListener(RechargeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedInput = 1;
            activity.resetSelection();
            activity.moneyInput.removeTextChangedListener(activity.moneyWatcher);
            activity.coinInput.addTextChangedListener(activity.coinWatcher);
        }
    }
}
