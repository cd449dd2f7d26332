/*
 * Receives the result of a prior-period ranking request. A success is handed to
 * PriorPeriodShopResultTask on the handler from GameApplication.getMainHandler(). An error shows
 * its message and stops the list's refresh.
 */
package com.mireno.game.games.activity;

import android.content.Context;

import app.model3.RankData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

class PriorPeriodCallback extends HttpCallback {
   final PriorPeriodPankingListActivity activity;

   PriorPeriodCallback(PriorPeriodPankingListActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onSuccess(BaseResponse resp) {
      // The cast throws ClassCastException if the response is not a RankData.
      this.postResult((RankData)resp);
   }

   public void postResult(RankData result) {
      GameApplication.getMainHandler().post(new PriorPeriodShopResultTask(this, result));
   }

   @Override
   public void onError(int code, String message) {
      this.activity.showToastAsync(message);
      this.activity.pankingListView.onRefreshComplete();
   }
}
