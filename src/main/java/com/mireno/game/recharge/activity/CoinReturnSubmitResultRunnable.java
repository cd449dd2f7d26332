/*
 * Handles the result of a coin return submission on the main thread. On success it posts a
 * ValueHolder with code 14 on MessageBus, reloads the coin list and notifies the activity. On
 * failure it picks one of two toast texts depending on whether any records are loaded.
 */
package com.mireno.game.recharge.activity;

import com.mireno.game.R;

import app.ui.dialog.AppUtil;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import netmodel.BaseResponse;

class CoinReturnSubmitResultRunnable implements Runnable {

    final CoinReturnSubmitCallback callback;

    final BaseResponse result;

    CoinReturnSubmitResultRunnable(
            CoinReturnSubmitCallback coinReturnSubmitCallback, BaseResponse data) {
        callback = coinReturnSubmitCallback;
        result = data;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            // The event is posted before requestCoinList, so subscribers learn of the submission
            // before the reload starts.
            MessageBus.getInstance().post(
                    new ValueHolder(14));
            callback.activity.requestCoinList();
            callback.activity.onCallbackSuccess();
        } else {

            // A non-empty list shows game_nomal_coinreturn2; a null or empty list shows
            // game_nomal_coinreturn3.
            if (callback.activity.coinList != null
                    && callback.activity.coinList.size() != 0) {
                callback.activity.showToastAsync(AppUtil.getAppResources()
                        .getString(R.string.game_nomal_coinreturn2));
            } else {
                callback.activity.showToastAsync(AppUtil.getAppResources()
                        .getString(R.string.game_nomal_coinreturn3));
            }
        }
    }
}
