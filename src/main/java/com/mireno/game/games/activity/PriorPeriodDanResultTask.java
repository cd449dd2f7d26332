package com.mireno.game.games.activity;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

import java.util.List;

/**
 * Applies a prior-period result for rankState 0-5 to the views. Any other state leaves resultList
 * null, so the empty layout is shown.
 */
class PriorPeriodDanResultTask implements Runnable {
   final PriorRankingCallback owner;
   final RankData result;

   PriorPeriodDanResultTask(PriorRankingCallback owner, RankData result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public void run() {
      List<RankAllBean> resultList = null;
      // A nonzero error code skips every view update, but the refresh indicator is still stopped
      // at the end.
      if(this.result.getErrorCode() == 0) {
         switch(this.owner.activity.rankState) {
            case 0:
               // The list is cleared and refilled in place, and that same list object is handed to
               // the new adapter.
               this.owner.activity.rankItems.clear();
               this.owner.activity.rankItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.rankItems;
               break;
            case 1:
               this.owner.activity.danWinItems.clear();
               this.owner.activity.danWinItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.danWinItems;
               break;
            case 2:
               this.owner.activity.weekWinItems.clear();
               this.owner.activity.weekWinItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.weekWinItems;
               break;
            case 3:
               this.owner.activity.monthWinItems.clear();
               this.owner.activity.monthWinItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.monthWinItems;
               break;
            case 4:
               this.owner.activity.danRichItems.clear();
               this.owner.activity.danRichItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.danRichItems;
               break;
            case 5:
               this.owner.activity.weekRichItems.clear();
               this.owner.activity.weekRichItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.weekRichItems;
               break;
         }

         if(this.result.getSelfRank() != null && this.result.getSelfRank().size() != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.owner.activity.headImageView.setVisibility(0);
            RankAllBean bean = (RankAllBean) this.result.getSelfRank().get(0);
            // List.set only replaces an entry, so placeholderItems must already hold an entry at
            // rankState.
            this.owner.activity.placeholderItems.set(this.owner.activity.rankState, bean);
            this.owner.activity.bindRankItem(bean);
         } else {
            this.owner.activity.headImageView.setVisibility(8);
         }

         if(resultList != null && resultList.size() != 0) {
            this.owner.activity.emptyPankingLayout.setVisibility(8);
            this.owner.activity.pankingListView.setVisibility(0);
            // A new adapter is built for each result rather than notifying the old one.
            PriorPeriodPankingListActivity.PankingListAdapter adapter = this.owner.activity.new PankingListAdapter(resultList,
                    this.owner.activity.pankingListView);
            this.owner.activity.pankingListView.setAdapter(adapter);
            adapter.setLoading(true);
         } else {
            this.owner.activity.emptyPankingLayout.setVisibility(0);
            this.owner.activity.pankingListView.setVisibility(8);
         }
      }

      this.owner.activity.pankingListView.onRefreshComplete();
   }
}
