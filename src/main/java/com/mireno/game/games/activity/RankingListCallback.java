/*
 * Receives a ranking reply for RankingListActivity and posts RankingListUpdateTask on the main
 * handler to apply it. On error the message is toasted only when non-empty, and the list's refresh
 * is always completed so the pull-to-refresh indicator stops.
 */
package com.mireno.game.games.activity;

import android.content.Context;
import android.text.TextUtils;

import com.mireno.game.GameApplication;

import http.HttpCallback;
import app.model3.RankData;
import netmodel.BaseResponse;

/**
 * 排行榜列表回调
 */
class RankingListCallback extends HttpCallback {

    final RankingListActivity activity;

    RankingListCallback(RankingListActivity act, Context context) {
        super(context);
        this.activity = act;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleRankingResult((RankData) response);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            activity.showToastAsync(errorMsg);
        }
        activity.rankingListView.onRefreshComplete();
    }

    public void handleRankingResult(RankData response) {
        GameApplication.getMainHandler().post(new RankingListUpdateTask(this, response));
    }

}
