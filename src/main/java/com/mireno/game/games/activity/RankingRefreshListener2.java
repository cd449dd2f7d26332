/*
 * On pull-to-refresh, reloads the past ranking list through loadRankingList when isDanShop is set
 * and through loadShopRankingList otherwise, passing false to both.
 */
package com.mireno.game.games.activity;

import com.mireno.game.views.RefreshListView;

/**
 * 排行榜刷新监听器
 */
class RankingRefreshListener2 implements RefreshListView.OnRefreshListener {

    final PriorPeriodPankingListActivity activity;

    RankingRefreshListener2(PriorPeriodPankingListActivity act) {
        this.activity = act;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新数据代码
        if (activity.isDanShop) {
            activity.loadRankingList(false);
        } else {
            activity.loadShopRankingList(false);
        }
    }

}
