/*
 * Callback for the single-store ranking request. A success is cast to RankData and posted as a
 * RankingRequestResultTask on the handler from GameApplication.getMainHandler(). An error shows
 * its message when that is non-empty, then stops the list refresh.
 */
package com.mireno.game.games.activity;

import android.content.Context;
import android.text.TextUtils;

import app.model3.RankData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

class RankingRequestCallback extends HttpCallback {
   final RankingListActivity activity;

   RankingRequestCallback(RankingListActivity activity, Context context) {
      super(context);
       this.activity = activity;
   }

   @Override
   public void onSuccess(BaseResponse resp) {
      postResult((RankData) resp);
   }

   public void postResult(RankData result) {
      GameApplication.getMainHandler().post(new RankingRequestResultTask(this, result));
   }

   @Override
   public void onError(int code, String message) {
      if(!TextUtils.isEmpty(message)) {
         this.activity.showToastAsync(message);
      }
      this.activity.rankingListView.onRefreshComplete();
   }
}
