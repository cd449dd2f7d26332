/*
 * One entry of the user's exchange history: time, store name, coins and a raw List of items. It
 * has only getters, setters and a short toString.
 */
package app.bean;

import java.util.List;

/**
 * 所有兑换记录
 */
public class MineExchangeLogBean {

    private String exchangeTime;
    private String storeName;
    private int coins;
    /**
     * Untyped List whose element type is set by whoever fills it. The setter stores the reference
     * as passed, not a copy.
     */
    private List items;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints only time and store name, leaving out coins and items.
        return "MineExchangeLogBean{" +
                "exchange_time='" + exchangeTime + '\'' +
                ", store_name='" + storeName + '\'' +
                '}';
    }
}
