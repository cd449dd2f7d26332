/*
 * HTTP callback for the first page of exchange records. A success reply is cast to
 * MineExchangeLogHolder and posted to the main handler as an ExChangeRecordResultTask, which
 * rebuilds the list.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.holder.MineExchangeLogHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: ExChangeRecordLoadCallback
 * @Description: 兑换记录查询回调函数
 */
class ExChangeRecordLoadCallback extends HttpCallback {

    final ExChangeRecordActivity activity;

    ExChangeRecordLoadCallback(ExChangeRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        // The cast throws ClassCastException if the reply is some other BaseResponse subtype.
        MineExchangeLogHolder mineExchangeLog = (MineExchangeLogHolder) result;
        showResult(mineExchangeLog);
    }

    public void showResult(MineExchangeLogHolder result) {
        GameApplication.getMainHandler().post(new ExChangeRecordResultTask(this, result));
    }

    @Override
    public void onError(int errorID, String error) {
        // On error the activity shows a toast, switches to state 2 and rebinds its results view.
        activity.showToastAsync(error);
        activity.showState(2);
        activity.bindResultsView();
    }

}
