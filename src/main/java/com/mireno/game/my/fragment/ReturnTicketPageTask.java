/*
 * Appends a later page of return-ticket records to ReturnTicketFragment's list on the main thread
 * and recomputes hasMore. A null or empty page changes nothing, hasMore included.
 */
package com.mireno.game.my.fragment;

import java.util.List;

import app.holder.SpendLogHolder;

class ReturnTicketPageTask implements Runnable
{
    final ReturnTicketPageCallback callback;
    final SpendLogHolder response;

    ReturnTicketPageTask(ReturnTicketPageCallback callback, SpendLogHolder response)
    {
        this.callback = callback;
        this.response = response;
    }

	@Override
	public void run() {

        if(response.getSpendLogs()!=null && response.getSpendLogs().size()!=0){
            List spendLogses=response.getSpendLogs();
            // 判断得到的数据是否满一页，以此判断是否有下一页
            callback.fragment.hasMore = spendLogses.size() == callback.fragment.pageSize;


            // Once the loaded count reaches the total, hasMore becomes false: totalCount 60 with
            // pageIndex 3 gives 60 <= 60.
            if (callback.fragment.totalCount <= callback.fragment.pageSize * callback.fragment.pageIndex)
            {
                callback.fragment.hasMore = false;
            }


            if (spendLogses.size()!= 0)
            {
                callback.fragment.items.addAll(spendLogses);
                // The adapter built by the first-page task shares this list, so notifying it shows
                // the appended rows.
                callback.fragment.adapter.notifyDataSetChanged();
            }
        }
	}
}
