/*
 * Applies a ranking reply to RankingListActivity on the main thread for the tab selected at the
 * moment it runs. With error code 0 it replaces the tab's day, week or month list and shows or
 * hides the user's own ranking row. It then either binds a new adapter or shows the empty layout;
 * the refresh indicator is completed in every case.
 */
package com.mireno.game.games.activity;

import android.view.View;

import java.util.List;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

/**
 * 排行榜列表交换数据
 */
class RankingListUpdateTask implements Runnable {

    final RankingListCallback callback;
    final RankData result;

    RankingListUpdateTask(RankingListCallback callback, RankData response) {
        this.callback = callback;
        this.result = response;
    }

    @Override
    public void run() {
        List<RankAllBean> rankList = null;
        if (result.getErrorCode() == 0) {
            // tabIndex is read when the task runs, not when the request was sent, so a reply lands
            // in whichever tab is current then; an unknown tab leaves rankList null and the empty
            // layout is shown.
            switch (callback.activity.tabIndex) {
                case RankingListActivity.SHOP_DAY:
                    callback.activity.shopDayList.clear();
                    callback.activity.shopDayList.addAll(result.getRankList());
                    rankList = callback.activity.shopDayList;
                    break;
                case RankingListActivity.SHOP_WEEK:
                    callback.activity.shopWeekList.clear();
                    callback.activity.shopWeekList.addAll(result.getRankList());
                    rankList = callback.activity.shopWeekList;
                    break;
                case RankingListActivity.SHOP_MONTH:
                    callback.activity.shopMonthList.clear();
                    callback.activity.shopMonthList.addAll(result.getRankList());
                    rankList = callback.activity.shopMonthList;
                    break;
                default:
                    break;
            }

            if (result.getSelfRank().size() != 0 && result.getSelfRank() != null) {
                callback.activity.myRankingLayout.setVisibility(View.VISIBLE);
                RankAllBean bean = (RankAllBean) result.getSelfRank().get(0);
                // The first own-ranking entry is cached per tab, indexed by tabIndex, before the
                // row is bound.
                callback.activity.myRankingByTab.set(callback.activity.tabIndex, bean);
                callback.activity.bindMyRanking(bean);
            } else {
                callback.activity.myRankingLayout.setVisibility(View.GONE);
            }

            if (rankList != null && rankList.size() > 0) {
                callback.activity.rankingListView.setVisibility(View.VISIBLE);
                callback.activity.emptyRankingLayout.setVisibility(View.GONE);
                // A new adapter is created on every reply instead of updating the old one.
                RankingListActivity.RankingListAdapter adapter = callback.activity.new RankingListAdapter(rankList,
                        callback.activity.rankingListView);
                callback.activity.rankingListView.setAdapter(adapter);
                adapter.setLoading(true);
            } else {//列表数据为空
                callback.activity.emptyRankingLayout.setVisibility(View.VISIBLE);
                callback.activity.rankingListView.setVisibility(View.GONE);
            }
        }
        callback.activity.rankingListView.onRefreshComplete();
    }

}
