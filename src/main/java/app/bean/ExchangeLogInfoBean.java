/*
 * Carries one exchange line: item name, amount exchanged and cost, with getters, setters and a
 * toString that uses snake_case keys.
 */
package app.bean;

/**
 * 兑换日志详情
 */
public class ExchangeLogInfoBean {

    /**
     * Whole numbers only, and this class fixes no unit for them.
     */
    private int cost;
    private int exchangeAmount;
    private String name;

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(int exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ExchangeLogInfoBean{" +
                "cost=" + cost +
                ", exchange_amount=" + exchangeAmount +
                ", name='" + name + '\'' +
                '}';
    }
}
