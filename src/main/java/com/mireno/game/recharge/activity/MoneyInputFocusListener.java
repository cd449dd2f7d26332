package com.mireno.game.recharge.activity;

import android.view.View;

/**
 * Typing in this field is a custom amount: the package choice is cleared, and only this field's
 * watcher computes the other field, so the two watchers do not feed each other.
 */
class MoneyInputFocusListener implements View.OnFocusChangeListener {

    final RechargeMenuActivity activity;

    MoneyInputFocusListener(RechargeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedInput = 0;
            activity.resetSelection();
            activity.coinInput.removeTextChangedListener(activity.coinWatcher);
            activity.moneyInput.addTextChangedListener(activity.moneyWatcher);
        }
    }
}
