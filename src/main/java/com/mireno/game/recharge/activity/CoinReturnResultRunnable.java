/*
 * Applies a loaded coin record list to CoinReturnActivity on the main thread. An empty list
 * switches to the no-data layout; a non-empty one replaces the activity's list and builds a fresh
 * CoinReturnAdapter for its list view.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.recharge.model.FlowRecordListData;

class CoinReturnResultRunnable implements Runnable {

    final CoinReturnCallback callback;

    final FlowRecordListData result;

    CoinReturnResultRunnable(CoinReturnCallback coinReturnCallback,
            FlowRecordListData data) {
        callback = coinReturnCallback;
        result = data;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // 显示空错误界面
        if (result.getRecords().size() == 0) {
            // The early return leaves coinList and the adapter as they were, and only the layouts
            // change.
            callback.activity.nodataLayout.setVisibility(View.VISIBLE);
            callback.activity.loadingLayout.setVisibility(View.GONE);
            callback.activity.nowifiLayout.setVisibility(View.GONE);
            callback.activity.loadingView.setCloseLoadingAnimation();
            return;
        }
        // The existing list is emptied before the field is pointed at the new records.
        callback.activity.coinList.clear();
        if (result.getRecords() != null && result.getRecords().size() != 0) {
            // From here on, activity.coinList refers to the response's own list, which
            // CoinReturnSubmitResultRunnable later checks for emptiness.
            callback.activity.coinList = result.getRecords();
            if (callback.activity.coinList != null
                    && callback.activity.coinList.size() != 0) {
                callback.activity.emptyViewLayout.setVisibility(View.GONE);
                callback.activity.successLayout.setVisibility(View.VISIBLE);

                // A new adapter is built on every load through the activity's inner-class syntax,
                // so it always wraps the current coinList.
                callback.activity.adapter = callback.activity.new CoinReturnAdapter(
                        callback.activity.coinList);
                callback.activity.coinListView
                        .setAdapter(callback.activity.adapter);
            }
        }
        // The loading animation is stopped on this path too, as on the empty path.
        callback.activity.loadingView.setCloseLoadingAnimation();
    }
}
