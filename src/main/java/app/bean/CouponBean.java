/*
 * Plain data holder for one user coupon: its coin value, title, subtitle, count and status code.
 * Each has a getter and setter with no checks, and unset fields keep Java's defaults of 0 and
 * null.
 */
package app.bean;

/**
 * 用户的优惠券
 */
public class CouponBean {

    private int coins;

    private String title;

    private String subtitle;

    private int count;

    /**
     * Kept as a raw int, and this class defines no status values.
     */
    private int status;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
