/*
 * Runnable that rebuilds the exchange record list on the main thread from a first-page reply. It
 * empties the shared records list, stores the reply's page value as recordCount and picks view
 * state 0 for no records or 1 for a shown list. In state 1 it builds a fresh adapter, sets
 * hasMoreData and takes that adapter's footer for later loads.
 */
package com.mireno.game.my.activity;

import app.holder.MineExchangeLogHolder;

/**
 * @ClassName: ExChangeRecordResultTask
 * @Description: 兑换记录查询成功后的业务处理
 */
class ExChangeRecordResultTask implements Runnable {

	final ExChangeRecordLoadCallback	owner;
	final MineExchangeLogHolder			result;

	ExChangeRecordResultTask(ExChangeRecordLoadCallback owner, MineExchangeLogHolder result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		// The old rows are cleared and any existing adapter is told about it before the reply is
		// read, so stale rows do not stay on screen.
		owner.activity.records.clear();
		if (owner.activity.listAdapter != null) {
			owner.activity.listAdapter.notifyDataSetChanged();
		}
		owner.activity.recordCount = result.getPage();

		// Error code 3 is handled like a zero total: state 0 is shown and no rows are added.
		if (result.getPage() == 0 || result.getErrorCode() == 3) {// 兑换记录为0
			owner.activity.showState(0);
		} else {
			if (result.getMineExchangeLogs() !=null && result.getMineExchangeLogs().size() != 0) {
				owner.activity.records.addAll(result.getMineExchangeLogs());
			}

			// If the reply carries no logs, empty state 0 is shown.
			if (owner.activity.records == null || owner.activity.records.size() == 0) {// 兑换记录为0
				owner.activity.showState(0);
			} else {
				owner.activity.showState(1);
				owner.activity.listAdapter = owner.activity.new ExchangeRecordAdapter(owner.activity.records, owner.activity.recordList);
				owner.activity.recordList.setAdapter(owner.activity.listAdapter);

				// More pages exist only when the total is larger than one page. recordCount 25
				// with pageSize 20 sets hasMoreData to true. Otherwise the adapter gets
				// setLoading(true) and hasMoreData is false.
				if (result.getPage() > owner.activity.pageSize) {
					owner.activity.hasMoreData = true;
				} else {
					owner.activity.listAdapter.setLoading(true);
					owner.activity.hasMoreData = false;
				}

				// footer is only replaced on this branch, so the retry click listener uses the
				// footer of the adapter built most recently.
				owner.activity.footer = owner.activity.listAdapter.getFooterLoader();
			}
		}

	}

}
