package com.mireno.game.games.activity;

import android.view.View;

import java.util.List;

import app.model3.RankData;
import com.mireno.game.games.http.bean.RankAllBean;

/**
 * 排行榜列表交换数据
 */
class RankingListUpdateTask implements Runnable {

    final RankingListCallback activity;
    final RankData result;

    RankingListUpdateTask(RankingListCallback callback, RankData response) {
        this.activity = callback;
        this.result = response;
    }

    @Override
    public void run() {
        List<RankAllBean> rankList = null;
        if (result.getErrorCode() == 0) {
            switch (activity.activity.tabIndex) {
                case 6:
                    activity.activity.shopDayList.clear();
                    activity.activity.shopDayList.addAll(result.getRankList());
                    rankList = activity.activity.shopDayList;
                    break;
                case 7:
                    activity.activity.shopWeekList.clear();
                    activity.activity.shopWeekList.addAll(result.getRankList());
                    rankList = activity.activity.shopWeekList;
                    break;
                case 8:
                    activity.activity.shopMonthList.clear();
                    activity.activity.shopMonthList.addAll(result.getRankList());
                    rankList = activity.activity.shopMonthList;
                    break;
                default:
                    break;
            }

            if (result.getSelfRank().size() != 0 && result.getSelfRank() != null) {
                activity.activity.myRankingLayout.setVisibility(View.VISIBLE);
                RankAllBean bean = (RankAllBean) result.getSelfRank().get(0);
                activity.activity.myRankingByTab.set(activity.activity.tabIndex, bean);
                activity.activity.bindMyRanking(bean);
            } else {
                activity.activity.myRankingLayout.setVisibility(View.GONE);
            }

            if (rankList != null && rankList.size() > 0) {
                activity.activity.rankingListView.setVisibility(View.VISIBLE);
                activity.activity.emptyRankingLayout.setVisibility(View.GONE);
                RankingListActivity.RankingListAdapter adapter = activity.activity.new RankingListAdapter(rankList,
                        activity.activity.rankingListView);
                activity.activity.rankingListView.setAdapter(adapter);
                adapter.setLoading(true);
            } else {//列表数据为空
                activity.activity.emptyRankingLayout.setVisibility(View.VISIBLE);
                activity.activity.rankingListView.setVisibility(View.GONE);
            }
        }
        activity.activity.rankingListView.onRefreshComplete();
    }

}
