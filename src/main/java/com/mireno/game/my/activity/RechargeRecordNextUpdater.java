/*
 * Appends a further recharge page to records and recomputes hasMore from pageSize and totalCount.
 * A null or empty page changes nothing, so hasMore keeps its earlier value.
 */
package com.mireno.game.my.activity;

import java.util.List;

import app.holder.ChargeLogHolder;

class RechargeRecordNextUpdater implements Runnable {
	final RechargeRecordNextCallback owner;
	final ChargeLogHolder response;

	RechargeRecordNextUpdater(RechargeRecordNextCallback rechargeRecordNextCallback, ChargeLogHolder response) {
		this.owner = rechargeRecordNextCallback;
		this.response = response;
	}

	@Override
	public void run() {
		// 加载更多记录
		if (response.getChargeLogs() == null || response.getChargeLogs().size() == 0) {
		}else {
			List nextList = response.getChargeLogs();
			// 进行分页数据特殊处理,不满一页或为空的时候就意味的是加载完了
			owner.activity.hasMore = nextList.size() == owner.activity.pageSize;
			// 这个是防止有时候的数据最后一页刚好是满页
			if (owner.activity.totalCount <= (owner.activity.pageSize * owner.activity.pageNumber)) {
				// Example: totalCount 25, pageSize 10, pageNumber 3 gives 25 <= 30, so hasMore is
				// false.
				owner.activity.hasMore = false;
			}
			if (nextList.size() != 0) {
				owner.activity.records.addAll(nextList);
				// Relies on listAdapter having been set by RechargeRecordFirstPageUpdater.
				owner.activity.listAdapter.notifyDataSetChanged();
			}
		}
	}
}
