/*
 * Runnable that appends a further page of exchange records to the activity's shared list and
 * decides whether another page may follow.
 */
package com.mireno.game.my.activity;

import java.util.List;

import app.holder.MineExchangeLogHolder;

/**
 * @ClassName: ExChangeRecordMoreTask
 * @Description: 加载下一页兑换记录查询成功后的业务处理
 */
class ExChangeRecordMoreTask implements Runnable {

	final ExChangeRecordMoreCallback	owner;
	final MineExchangeLogHolder			result;

	ExChangeRecordMoreTask(ExChangeRecordMoreCallback owner, MineExchangeLogHolder result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		// A null or empty page leaves hasMoreData and the list as they were.
		if (result.getMineExchangeLogs() !=null && result.getMineExchangeLogs().size() != 0) {
			List records = result.getMineExchangeLogs();
			// A full page suggests more, but the stored total overrides it. With recordCount 40,
			// pageSize 20 and pageNumber 2, 40 is at most 40, so hasMoreData becomes false.
			owner.activity.hasMoreData = (records.size() == owner.activity.pageSize);
			if (owner.activity.recordCount <= (owner.activity.pageSize * owner.activity.pageNumber)) {
				owner.activity.hasMoreData = false;
			}

			if (records.size() != 0) {
				owner.activity.records.addAll(records);
				owner.activity.listAdapter.notifyDataSetChanged();
			}
		}
	}

}
