/*
 * Applies a ranking response to PriorPeriodPankingListActivity, which it reaches through the
 * owning PriorRankingCallback. When the error code is 0, it refills the cached list paired with
 * the current rankState and shows or hides the user's own rank header. It then swaps in a fresh
 * adapter or shows the empty layout. The list refresh is ended in every case, so a non-zero error
 * code also stops the refreshing state.
 */
package com.mireno.game.games.activity;

import android.view.View;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

import java.util.List;

class PriorPeriodDanResultTask implements Runnable {
   final PriorRankingCallback owner;
   final RankData result;

   PriorPeriodDanResultTask(PriorRankingCallback owner, RankData result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public void run() {
      // Stays null for any rankState the switch does not list, which leads to the empty layout
      // below.
      List<RankAllBean> resultList = null;
      if(this.result.getErrorCode() == 0) {
         switch(this.owner.activity.rankState) {
            case PriorPeriodPankingListActivity.STATE_WIN_DAY:
               // Clearing before addAll makes the cached list hold only this response's rows,
               // while the same list object is kept, so anything already holding it sees the new
               // rows.
               this.owner.activity.rankItems.clear();
               this.owner.activity.rankItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.rankItems;
               break;
            case PriorPeriodPankingListActivity.STATE_WIN_WEEK:
               this.owner.activity.danWinItems.clear();
               this.owner.activity.danWinItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.danWinItems;
               break;
            case PriorPeriodPankingListActivity.STATE_WIN_MONTH:
               this.owner.activity.weekWinItems.clear();
               this.owner.activity.weekWinItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.weekWinItems;
               break;
            case PriorPeriodPankingListActivity.STATE_RICH_DAY:
               this.owner.activity.monthWinItems.clear();
               this.owner.activity.monthWinItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.monthWinItems;
               break;
            case PriorPeriodPankingListActivity.STATE_RICH_WEEK:
               this.owner.activity.danRichItems.clear();
               this.owner.activity.danRichItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.danRichItems;
               break;
            case PriorPeriodPankingListActivity.STATE_RICH_MONTH:
               this.owner.activity.weekRichItems.clear();
               this.owner.activity.weekRichItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.weekRichItems;
               break;
         }

         // Only the first entry of getSelfRank is used; a null or empty self rank hides the header
         // image.
         if(this.result.getSelfRank() != null && this.result.getSelfRank().size() != 0) {
            this.owner.activity.headImageView.setVisibility(View.VISIBLE);
            RankAllBean bean = (RankAllBean) this.result.getSelfRank().get(0);
            // rankState doubles as an index into placeholderItems, so that list must already hold
            // more than rankState entries or set throws IndexOutOfBoundsException.
            this.owner.activity.placeholderItems.set(this.owner.activity.rankState, bean);
            this.owner.activity.bindRankItem(bean);
         } else {
            this.owner.activity.headImageView.setVisibility(View.GONE);
         }

         if(resultList != null && resultList.size() != 0) {
            this.owner.activity.emptyPankingLayout.setVisibility(View.GONE);
            this.owner.activity.pankingListView.setVisibility(View.VISIBLE);
            // A new adapter is built on each response instead of updating the previous one, and it
            // binds to the list just refilled.
            PriorPeriodPankingListActivity.PankingListAdapter adapter = this.owner.activity.new PankingListAdapter(resultList,
                    this.owner.activity.pankingListView);
            this.owner.activity.pankingListView.setAdapter(adapter);
            adapter.setLoading(true);
         } else {
            this.owner.activity.emptyPankingLayout.setVisibility(View.VISIBLE);
            this.owner.activity.pankingListView.setVisibility(View.GONE);
         }
      }

      this.owner.activity.pankingListView.onRefreshComplete();
   }
}
