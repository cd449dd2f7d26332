/*
 * Appends a further people page and recomputes hasMore. A full page keeps hasMore true unless
 * peopleTotal, stored by the first-page updater, is already covered by pageSize times pageNumber.
 * An empty page leaves peopleItems unchanged but still clears hasMore.
 */
package com.mireno.game.my.activity;

import java.util.List;

import app.model4.AmountListHolder;

class ShareRecordPageUpdater implements Runnable {
	final ShareRecordPageCallback owner;
	final AmountListHolder response;

	ShareRecordPageUpdater(ShareRecordPageCallback shareRecordPageCallback, AmountListHolder response) {
		this.owner = shareRecordPageCallback;
		this.response = response;
	}

	@Override
	public void run() {
		// 加载更多数据
		List nextList = response.getItems();
		// 进行分页数据特殊处理,不满一页或为空的时候就意味的是加载完了
				owner.activity.hasMore = nextList.size() == owner.activity.pageSize;
				// 这个是防止有时候的数据最后一页刚好是满页
				if (owner.activity.peopleTotal <= (owner.activity.pageSize * owner.activity.pageNumber)) {
					// Example: peopleTotal 30, pageSize 10, pageNumber 3 gives 30 <= 30, so hasMore
					// is false although the page was full.
					owner.activity.hasMore = false;
				}
				if (response.getItems().size() != 0) {
					owner.activity.peopleItems.addAll(nextList);
					owner.activity.peopleAdapter.notifyDataSetChanged();
				}
	}
}
