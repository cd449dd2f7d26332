/*
 * Holds one recharge record: its time, name and id, the coins it bought and the real amount paid.
 * It has plain getters and setters, and only toString does more.
 */
package app.bean;

/**
 * 充值记录
 */
public class ChargeLogBean {

    private String chargeTime;
    private int forCoins;
    private int id;
    private String name;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding; 0.1, for example, is
     * not held exactly.
     */
    private double realPaySum;

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public int getForCoins() {
        return forCoins;
    }

    public void setForCoins(int forCoins) {
        this.forCoins = forCoins;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRealPaySum() {
        return realPaySum;
    }

    public void setRealPaySum(double realPaySum) {
        this.realPaySum = realPaySum;
    }

    @Override
    public String toString() {
        // Labels use "ChargeLogB" and snake_case keys such as for_coins and real_pay_sum, not the
        // Java field names.
        return "ChargeLogB{" +
                "chargetime='" + chargeTime + '\'' +
                ", for_coins=" + forCoins +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", real_pay_sum=" + realPaySum +
                '}';
    }
}
