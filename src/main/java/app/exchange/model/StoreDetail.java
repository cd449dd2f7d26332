/*
 * Response model that pairs a label and a count with a store bean. The store starts as an empty
 * bean rather than null.
 */
package app.exchange.model;

import com.mireno.game.games.http.bean.NearbyGameInfoBean;

import netmodel.BaseResponse;

public class StoreDetail extends BaseResponse {
    private String label;
    private int count;
    private NearbyGameInfoBean store = new NearbyGameInfoBean();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public NearbyGameInfoBean getStore() {
        return store;
    }

    public void setStore(NearbyGameInfoBean store) {
        // A null argument is ignored and the current store is kept, so getStore never returns
        // null.
        if(store != null) {
            this.store = store;
        }
    }
}
