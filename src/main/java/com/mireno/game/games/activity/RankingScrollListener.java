/*
 * When a scroll state change finds the last list row visible, switches the shared footer loader to
 * its end state. It does not request further pages.
 */
package com.mireno.game.games.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class RankingScrollListener extends AbsScrollListener {
   final RankingListActivity activity;

   RankingScrollListener(RankingListActivity rankingListActivity) {
      this.activity = rankingListActivity;
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      if(view.getLastVisiblePosition() == this.activity.rankingListView.getCount() - 1) {
         this.activity.footerLoader.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
      }
   }
}
