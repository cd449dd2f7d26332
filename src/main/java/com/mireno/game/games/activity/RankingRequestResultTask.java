/*
 * Applies a single-store ranking response to RankingListActivity. On error code 0 it refills the
 * cached list for the current tabIndex, then records and binds the user's own rank or hides that
 * row. It then installs a new adapter over the list or shows the empty layout. The refresh state
 * is ended in every case.
 */
package com.mireno.game.games.activity;

import android.view.View;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

import java.util.List;

class RankingRequestResultTask implements Runnable {
    final RankingRequestCallback owner;
    final RankData result;

    RankingRequestResultTask(RankingRequestCallback callback, RankData result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Only tabs 0–5 have a case, so for the shop tabs 6–8 this stays null and the empty layout
        // is shown.
        List<RankAllBean> resultList = null;
        if (this.result.getErrorCode() == 0) {
            // tabIndex is read when the task runs, so the rows land in the list of whichever tab
            // is selected at that moment.
            switch (this.owner.activity.tabIndex) {
                case RankingListActivity.WIN_DAY:
                    // Calling clear and then addAll keeps the same list object, so it stays the
                    // backing list of any adapter already built on it.
                    this.owner.activity.winDayList.clear();
                    this.owner.activity.winDayList.addAll(this.result.getRankList());
                    resultList = this.owner.activity.winDayList;
                    break;
                case RankingListActivity.WIN_WEEK:
                    this.owner.activity.winWeekList.clear();
                    this.owner.activity.winWeekList.addAll(this.result.getRankList());
                    resultList = this.owner.activity.winWeekList;
                    break;
                case RankingListActivity.WIN_MONTH:
                    this.owner.activity.winMonthList.clear();
                    this.owner.activity.winMonthList.addAll(this.result.getRankList());
                    resultList = this.owner.activity.winMonthList;
                    break;
                case RankingListActivity.RICH_DAY:
                    this.owner.activity.richDayList.clear();
                    this.owner.activity.richDayList.addAll(this.result.getRankList());
                    resultList = this.owner.activity.richDayList;
                    break;
                case RankingListActivity.RICH_WEEK:
                    this.owner.activity.richWeekList.clear();
                    this.owner.activity.richWeekList.addAll(this.result.getRankList());
                    resultList = this.owner.activity.richWeekList;
                    break;
                case RankingListActivity.RICH_MONTH:
                    this.owner.activity.richMonthList.clear();
                    this.owner.activity.richMonthList.addAll(this.result.getRankList());
                    resultList = this.owner.activity.richMonthList;
                    break;
            }

            // Only the first self-rank entry is used; it is stored under tabIndex in the nine-slot
            // myRankingByTab and then drawn by bindMyRanking.
            if (this.result.getSelfRank() != null && this.result.getSelfRank().size() != 0) {
                this.owner.activity.myRankingLayout.setVisibility(View.VISIBLE);
                RankAllBean selfRank = (RankAllBean) this.result.getSelfRank().get(0);
                this.owner.activity.myRankingByTab.set(this.owner.activity.tabIndex, selfRank);
                this.owner.activity.bindMyRanking(selfRank);
            } else {
                this.owner.activity.myRankingLayout.setVisibility(View.GONE);
            }

            if (resultList != null && resultList.size() > 0) {
                this.owner.activity.emptyRankingLayout.setVisibility(View.GONE);
                this.owner.activity.rankingListView.setVisibility(View.VISIBLE);
                // A new adapter is made for each response, so its item holders pick up the current
                // currencyType and danShopSelected.
                RankingListActivity.RankingListAdapter adapter = this.owner.activity.new RankingListAdapter(resultList,
                        this.owner.activity.rankingListView);
                this.owner.activity.rankingListView.setAdapter(adapter);
                adapter.setLoading(true);
            } else {
                this.owner.activity.emptyRankingLayout.setVisibility(View.VISIBLE);
                this.owner.activity.rankingListView.setVisibility(View.GONE);
            }
        }

        // Also reached for a non-zero error code, which leaves the previous rows visible.
        this.owner.activity.rankingListView.onRefreshComplete();
    }
}
