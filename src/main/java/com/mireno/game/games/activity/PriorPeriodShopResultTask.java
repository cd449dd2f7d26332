/*
 * Follows the same flow as the other prior-period result task, but it is reached from
 * PriorPeriodCallback and covers only the three STATE_GUO states. On error code 0 it refills the
 * list for the current rankState and updates the self-rank header. It then shows the list with a
 * new adapter or shows the empty layout. The refresh indicator is stopped whatever the outcome.
 */
package com.mireno.game.games.activity;

import android.view.View;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

import java.util.List;

class PriorPeriodShopResultTask implements Runnable {
   final PriorPeriodCallback owner;
   final RankData result;

   PriorPeriodShopResultTask(PriorPeriodCallback owner, RankData result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public void run() {
      // Any rankState outside the three STATE_GUO cases leaves this null, so the empty layout is
      // shown even if the response had rows.
      List<RankAllBean> resultList = null;
      if(this.result.getErrorCode() == 0) {
         switch(this.owner.activity.rankState) {
            case PriorPeriodPankingListActivity.STATE_GUO_DAY:
               this.owner.activity.monthRichItems.clear();
               this.owner.activity.monthRichItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.monthRichItems;
               break;
            case PriorPeriodPankingListActivity.STATE_GUO_WEEK:
               this.owner.activity.danGuoItems.clear();
               this.owner.activity.danGuoItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.danGuoItems;
               break;
            case PriorPeriodPankingListActivity.STATE_GUO_MONTH:
               this.owner.activity.weekGuoItems.clear();
               this.owner.activity.weekGuoItems.addAll(this.result.getRankList());
               resultList = this.owner.activity.weekGuoItems;
               break;
         }

         if(this.result.getSelfRank() != null && this.result.getSelfRank().size() != 0) {
            this.owner.activity.headImageView.setVisibility(View.VISIBLE);
            RankAllBean bean = (RankAllBean) this.result.getSelfRank().get(0);
            // Stores the self rank under rankState; placeholderItems must be longer than rankState
            // for set to succeed.
            this.owner.activity.placeholderItems.set(this.owner.activity.rankState, bean);
            this.owner.activity.bindRankItem(bean);
         } else {
            this.owner.activity.headImageView.setVisibility(View.GONE);
         }

         // An empty rank list hides the list view and shows the empty layout instead.
         if(resultList != null && resultList.size() > 0) {
            this.owner.activity.pankingListView.setVisibility(View.VISIBLE);
            this.owner.activity.emptyPankingLayout.setVisibility(View.GONE);
            PriorPeriodPankingListActivity.PankingListAdapter adapter = this.owner.activity.new PankingListAdapter(resultList,
                    this.owner.activity.pankingListView);
            this.owner.activity.pankingListView.setAdapter(adapter);
            adapter.setLoading(true);
         } else {
            this.owner.activity.emptyPankingLayout.setVisibility(View.VISIBLE);
            this.owner.activity.pankingListView.setVisibility(View.GONE);
         }
      }

      // Also runs for non-zero error codes, which leave the previous rows on screen.
      this.owner.activity.pankingListView.onRefreshComplete();
   }
}
