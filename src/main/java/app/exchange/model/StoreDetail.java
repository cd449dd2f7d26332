package app.exchange.model;

import com.mireno.game.recharge.http.bean.StoreInfo;

import netmodel.BaseResponse;

public class StoreDetail extends BaseResponse {
    private String label;
    private int count;
    /**
     * Starts non-null, and setStore ignores null, so getStore never returns null.
     */
    private StoreInfo store = new StoreInfo();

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

    public StoreInfo getStore() {
        return store;
    }

    /**
     * A null argument keeps the current store instead of clearing it.
     */
    public void setStore(StoreInfo store) {
        if(store != null) {
            this.store = store;
        }
    }
}
