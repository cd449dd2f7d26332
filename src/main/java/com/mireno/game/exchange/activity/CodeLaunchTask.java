/*
 * Main-thread step after an exchange-code request: with an error code of zero it opens the code
 * pager screen and passes the code, the shop name, the store id and the callback's gift list.
 */
package com.mireno.game.exchange.activity;

import android.content.Intent;

import app.exchange.model.ExchangeCode;

import java.io.Serializable;

class CodeLaunchTask implements Runnable {

    final ExchangeCodeCallback callback;

    final ExchangeCode exchangeCode;

    CodeLaunchTask(ExchangeCodeCallback callback, ExchangeCode exchangeCode) {
        this.callback = callback;
        this.exchangeCode = exchangeCode;
    }

    @Override
    public void run() {
        // A nonzero error code leaves the current screen unchanged.
        if (exchangeCode.getErrorCode() == 0) {
            Intent intent = new Intent(callback.activity, ExChangeCodePagerActivity.class);
            intent.putExtra("code", exchangeCode.getCode());
            intent.putExtra("shopName", callback.activity.shopName);
            intent.putExtra("storeId", callback.activity.storeId);
            // The cast lets the raw List go in as a Serializable extra, and it only succeeds if
            // the list's runtime class is serializable.
            intent.putExtra("mChangeGiftLists", (Serializable)callback.gifts);
            callback.activity.startActivity(intent);
        }
    }
}
