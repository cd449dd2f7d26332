/*
 * Pull-to-refresh handler that sends the request for whichever view is selected. It passes false
 * so that the request is actually sent rather than only showing the refreshing state.
 */
package com.mireno.game.games.activity;

import com.mireno.game.views.RefreshListView;

class RankingRefreshListener implements RefreshListView.OnRefreshListener {
   final RankingListActivity activity;

   RankingRefreshListener(RankingListActivity rankingListActivity) {
      this.activity = rankingListActivity;
   }

   @Override
   public void onRefresh() {
      if(this.activity.danShopSelected) {
         this.activity.requestDanRanking(false);
      } else {
         this.activity.requestGuoRanking(false);
      }
   }
}
