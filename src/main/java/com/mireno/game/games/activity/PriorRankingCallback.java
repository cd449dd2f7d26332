/*
 * Receives the past-period ranking reply for PriorPeriodPankingListActivity, casts it to RankData
 * and posts PriorPeriodDanResultTask on the main handler. On error it toasts the message and ends
 * the list's pull-to-refresh so the refresh indicator does not stay visible.
 */
package com.mireno.game.games.activity;

import android.content.Context;

import app.model3.RankData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 往期清单回调类
 */
class PriorRankingCallback extends HttpCallback {

    final PriorPeriodPankingListActivity activity;

    PriorRankingCallback(PriorPeriodPankingListActivity act, Context context) {
        super(context);
        this.activity = act;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handlePriorRankingResult((RankData) response);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
        activity.pankingListView.onRefreshComplete();
    }

    public void handlePriorRankingResult(RankData response) {
        GameApplication.getMainHandler().post(new PriorPeriodDanResultTask(this, response));
    }

}
