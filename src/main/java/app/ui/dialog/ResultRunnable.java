/*
 * Runnable that opens the LotteryDialogs share-coin dialog for the callback's activity, but only
 * when the result's coin count is above zero. Zero or a negative count shows nothing.
 */
package app.ui.dialog;

import models.CoinsInfo;

class ResultRunnable implements Runnable {

    final ShowResultCallback callback;
    final CoinsInfo result;

    ResultRunnable(ShowResultCallback callback, CoinsInfo result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if(result.getCoins() > 0){
            LotteryDialogs.showShareCoinDialog(result.getCoins(), callback.activity);
        }
    }
}
