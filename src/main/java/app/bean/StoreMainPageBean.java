/*
 * Carries the data for one store's main page: address, avatar, location, coin and coupon offers,
 * notice, distance, a second origin coordinate pair, and ranking data with four raw lists. It has
 * no logic besides getters, setters and toString. Every value is what the last setter stored, or
 * Java's default (0, 0.0 or null) if none was called.
 */
package app.bean;

import java.util.List;

/**
 * 门店信息
 */
public class StoreMainPageBean {

    private String addr;
    private String avatar;
    private int coins;
    /**
     * Store position is kept as doubles, and this class does no range check on either coordinate.
     */
    private double latitude;
    private double longitude;
    private String name;
    private int storeId;
    /**
     * A float, so values such as 0.1 are stored only approximately. The class does not say whether
     * it holds a fraction or a percentage.
     */
    private float cashbackPercent;
    /**
     * An int, not a list of coupon objects.
     */
    private int coupons;
    private int freeCoins;
    /**
     * Whole days, stored as given, with no check for zero or negative values.
     */
    private int validateDays;
    /**
     * Defaults to 0 when never set, so this class alone cannot tell an unset id from a real id of
     * 0.
     */
    private int activityId;
    /**
     * distance is a float while the coordinates are doubles, and nothing here computes it from
     * them.
     */
    private float distance;
    private String notice;

    /**
     * A second coordinate pair kept beside latitude and longitude. Nothing in this class links the
     * two pairs or derives one from the other.
     */
    private double originLatitude;
    private double originLongitude;
    /**
     * rankIndex and rankTotal are independent ints, and nothing keeps rankIndex within rankTotal.
     */
    private int rankIndex;
    private int rankTotal;
    /**
     * The four rank lists are raw List references. Setters store the caller's list itself, so
     * later changes to it show through the getters, and null stays null.
     */
    private List rankStoreInsert;
    private List rankStoreOutCoupons;
    private List rankStoreOrders;
    private List rankStoreRecommend;

    public int getRankTotal() {
        return rankTotal;
    }

    public void setRankTotal(int rankTotal) {
        this.rankTotal = rankTotal;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public List getRankStoreRecommend() {
        return rankStoreRecommend;
    }

    public void setRankStoreRecommend(List rankStoreRecommend) {
        this.rankStoreRecommend = rankStoreRecommend;
    }

    public double getOriginLatitude() {
        return originLatitude;
    }

    public void setOriginLatitude(double originLatitude) {
        this.originLatitude = originLatitude;
    }

    public double getOriginLongitude() {
        return originLongitude;
    }

    public void setOriginLongitude(double originLongitude) {
        this.originLongitude = originLongitude;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public List getRankStoreInsert() {
        return rankStoreInsert;
    }

    public void setRankStoreInsert(List rankStoreInsert) {
        this.rankStoreInsert = rankStoreInsert;
    }


    public List getRankStoreOutCoupons() {
        return rankStoreOutCoupons;
    }

    public void setRankStoreOutCoupons(List rankStoreOutCoupons) {
        this.rankStoreOutCoupons = rankStoreOutCoupons;
    }

    public float getCashbackPercent() {
        return cashbackPercent;
    }

    public void setCashbackPercent(float cashbackPercent) {
        this.cashbackPercent = cashbackPercent;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public int getFreeCoins() {
        return freeCoins;
    }

    public void setFreeCoins(int freeCoins) {
        this.freeCoins = freeCoins;
    }

    public int getValidateDays() {
        return validateDays;
    }

    public void setValidateDays(int validateDays) {
        this.validateDays = validateDays;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List getRankStoreOrders() {
        return rankStoreOrders;
    }

    public void setRankStoreOrders(List rankStoreOrders) {
        this.rankStoreOrders = rankStoreOrders;
    }

    @Override
    public String toString() {
        // Prints address, avatar, coordinates, offers, distance and two rank lists, with list
        // entries printed through their own toString. notice, the origin coordinates, rankIndex,
        // rankTotal, rankStoreOrders and rankStoreRecommend are left out.
        return "StoreMainPageBean{" +
                "addr='" + addr + '\'' +
                ", avatar='" + avatar + '\'' +
                ", coins=" + coins +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", store_id=" + storeId +
                ", cashback_percent=" + cashbackPercent +
                ", coupons=" + coupons +
                ", free_coins=" + freeCoins +
                ", validate_days=" + validateDays +
                ", activity_id=" + activityId +
                ", distance=" + distance +
                ", rankStoreINsert=" + rankStoreInsert +
                ", rankStoreOutCoupons=" + rankStoreOutCoupons +
                '}';
    }
}
