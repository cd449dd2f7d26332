/*
 * Runs on the main thread after a first-page return-ticket response arrives, and rebuilds
 * ReturnTicketFragment's list from nothing. It clears items and stores the response's page value
 * as totalCount. It then either shows the records with a new adapter or falls back to the no-data
 * state. It sets hasMore by comparing that value with pageSize, and keeps the new adapter's footer
 * for later retry and end states.
 */
package com.mireno.game.my.fragment;

import app.holder.SpendLogHolder;

class ReturnTicketFirstPageTask implements Runnable
{
    final ReturnTicketLoadCallback callback;
    final SpendLogHolder response;

    ReturnTicketFirstPageTask(ReturnTicketLoadCallback callback, SpendLogHolder response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        // Clearing first makes a refresh replace the rows; later pages append to this same list.
        callback.fragment.items.clear();

        // ReturnTicketPageTask compares this value with pageSize * pageIndex, treating it as the
        // total record count.
        callback.fragment.totalCount = response.getPage();
        // 得到的数据有效，将数据展示到列表中
        if (response.getPage() != 0 && response.getErrorCode() != 3)
        {
            if(response.getSpendLogs()!=null && response.getSpendLogs().size()!=0)
                callback.fragment.items.addAll(response.getSpendLogs());

            if (callback.fragment.items != null && callback.fragment.items.size() != 0)
            {

                callback.fragment.showState(1);
                callback.fragment.adapter = callback.fragment.new ReturnTicketListAdapter(callback.fragment.items, callback.fragment.listView);
                callback.fragment.listView.setAdapter(callback.fragment.adapter);

                // With pageSize 20, a value of 25 leaves hasMore true; 20 or less sets it false
                // and marks the adapter as loading.
                if (response.getPage() > callback.fragment.pageSize)
                {
                    callback.fragment.hasMore = true;
                }
                else
                {
                    callback.fragment.adapter.setLoading(true);
                    callback.fragment.hasMore = false;
                }

                callback.fragment.footer = callback.fragment.adapter.getFooterLoader();
            }
            else
            {
                callback.fragment.showState(0);
            }

        }
        else
        {

            // A page value of 0 or an error code of 3 leads here, to the no-data view.
            callback.fragment.showState(0);

        }

    }

}
