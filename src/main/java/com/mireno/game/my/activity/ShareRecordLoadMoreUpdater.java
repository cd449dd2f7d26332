package com.mireno.game.my.activity;

import java.util.List;

import app.model4.RecordListHolder;

/**
 * Appends one bounds page by the same rule as ShareRecordPageUpdater, using boundsTotal and
 * boundsPageNumber.
 */
class ShareRecordLoadMoreUpdater implements Runnable {
	final ShareRecordLoadMoreCallback owner;
	final RecordListHolder response;

	ShareRecordLoadMoreUpdater(ShareRecordLoadMoreCallback shareRecordLoadMoreCallback, RecordListHolder response) {
		this.owner = shareRecordLoadMoreCallback;
		this.response = response;
	}

	@Override
	public void run() {
		// 加载更多数据
		List nextList = response.getItems();
		// 进行分页数据特殊处理,不满一页或为空的时候就意味的是加载完了
				owner.activity.hasMore = nextList.size() == owner.activity.pageSize;
				// 这个是防止有时候的数据最后一页刚好是满页
				if (owner.activity.boundsTotal <= (owner.activity.pageSize * owner.activity.boundsPageNumber)) {
					// Example: boundsTotal 25, pageSize 10, boundsPageNumber 3 gives 25 <= 30, so
					// hasMore ends false.
					owner.activity.hasMore = false;
				}
				if (response.getItems().size() != 0) {
					owner.activity.boundsItems.addAll(response.getItems());
					owner.activity.boundsAdapter.notifyDataSetChanged();
				}
	}
}
