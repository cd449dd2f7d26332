/*
 * On each load-more trigger, compares recordCount with pageSize times pageNum to decide whether
 * another page exists. It then either requests that page or appends a finished footer, and it
 * allows refresh only on the first page.
 */
package com.mireno.game.card.activity;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.OnLoadMoreListener;
import com.mireno.game.base.recyclerview.SimpleItem;

class CardDetailsLoadMoreListener extends OnLoadMoreListener {
    final CardDetailsActivity activity;

    CardDetailsLoadMoreListener(CardDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // A recordCount of 0 or less means the total is not known yet. Example: pageSize 20,
        // pageNum 2 and recordCount 45 give 45 > 40, so pageNum becomes 3; a recordCount of 40
        // ends loading instead.
        if (activity.recordCount <= 0 || activity.recordCount > activity.pageSize * activity.pageNum) {
            activity.pageNum++;
            if (activity.adapter != null && activity.recordCount > 0) {
                activity.adapter.removeFooter();
                activity.adapter.addItem(new CardDetailsLoadingItem(this, R.layout.item_loading_more_layout));
            }
            // loadMore runs only while firstLoad is true; the response callbacks set it back to
            // true after each result.
            if (activity.firstLoad) {
                activity.loadMore();
            }
            return;
        } else {
            if (activity.adapter != null) {
                activity.adapter.addItem(new SimpleItem(R.layout.item_load_finish_layout));
            }
            return;
        }
    }

    @Override
    public void onPageSelected(int page) {
        activity.startPage = page;
        // Refresh is allowed only on page 1 or lower.
        if (activity.startPage <= 1) {
            activity.swipeRefresh.setEnabled(true);
        } else {
            activity.swipeRefresh.setEnabled(false);
        }
    }
}
