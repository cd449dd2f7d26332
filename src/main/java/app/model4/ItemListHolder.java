/*
 * Holds a count and a list of ReceivedCoupon entries, with duplicates skipped.
 */
package app.model4;

import com.mireno.game.home.http.bean.ReceivedCoupon;
import netmodel.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder extends BaseResponse {

    private List items = new ArrayList();

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    /**
     * An item equal to one already stored is dropped. The count is set separately and is not
     * derived from the list size.
     */
    public void addItem(final ReceivedCoupon item) {
        if (!this.items.contains(item))
            this.items.add(item);
    }

    /**
     * The backing list is returned directly.
     */
    public List getItems() {
        return items;
    }


}
