package com.mireno.game.games.activity;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

import java.util.List;

/**
 * Applies a prior-period result for rankState 6-8. Any other state leaves resultList null and
 * shows the empty layout.
 */
class PriorPeriodShopResultTask implements Runnable {
   final PriorPeriodCallback owner;
   final RankData result;

   PriorPeriodShopResultTask(PriorPeriodCallback owner, RankData result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public void run() {
      List<RankAllBean> resultList = null;
      // On a nonzero error code nothing but the refresh indicator changes.
      if(this.result.getErrorCode() == 0) {
         switch(this.owner.activity.rankState) {
            case 6:
               // Cleared and refilled in place; the same list object goes to the new adapter.
               this.owner.activity.monthRichItems.clear();
               this.owner.activity.monthRichItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.monthRichItems;
               break;
            case 7:
               this.owner.activity.danGuoItems.clear();
               this.owner.activity.danGuoItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.danGuoItems;
               break;
            case 8:
               this.owner.activity.weekGuoItems.clear();
               this.owner.activity.weekGuoItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.weekGuoItems;
               break;
         }

         if(this.result.getSelfRank() != null && this.result.getSelfRank().size() != 0) {
            this.owner.activity.headImageView.setVisibility(0);
            RankAllBean bean = (RankAllBean) this.result.getSelfRank().get(0);
            // List.set needs an existing entry at rankState in placeholderItems.
            this.owner.activity.placeholderItems.set(this.owner.activity.rankState, bean);
            this.owner.activity.bindRankItem(bean);
         } else {
            this.owner.activity.headImageView.setVisibility(8);
         }

         if(resultList != null && resultList.size() > 0) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.owner.activity.pankingListView.setVisibility(0);
            this.owner.activity.emptyPankingLayout.setVisibility(8);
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
