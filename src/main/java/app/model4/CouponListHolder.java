/*
 * Collects the coupons for an order and builds display rows from them. addUsableCoupon and
 * addUnusableCoupon each record the bean and append a row to couponItems, so couponItems mixes
 * AvailableCouponItem and DoNotUseCouponItem rows in call order. availableCoupons, labels and the
 * three counts are filled separately and do not affect couponItems.
 */
package app.model4;

import com.mireno.game.home.http.bean.OrderDetailBean;
import com.mireno.game.home.item.AvailableCouponItem;
import com.mireno.game.home.item.DoNotUseCouponItem;
import netmodel.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponListHolder extends BaseResponse {

    private List labels = new ArrayList();

    private int limitCount;

    private int selectedCount;

    private int maxCount;

    private List availableCoupons = new ArrayList();

    private List couponItems = new ArrayList();

    private List usableCoupons = new ArrayList();

    /**
     * Public, unlike the other lists, so it can also be changed without going through
     * addUnusableCoupon.
     */
    public List unusableCoupons = new ArrayList();

    public void addLabel(final String item) {
        this.labels.add(item);
    }

    public List getLabels() {
        return labels;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(final int limitCount) {
        this.limitCount = limitCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(final int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(final int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Only deduplicates and stores the bean. No display row is created here.
     */
    public void addAvailableCoupon(final OrderDetailBean item) {
        if (!availableCoupons.contains(item))
            this.availableCoupons.add(item);
    }

    public List getAvailableCoupons() {
        return availableCoupons;
    }

    public void addUsableCoupon(final OrderDetailBean item) {
        // Duplicates are checked only within usableCoupons, so the same coupon can still be added
        // as unusable.
        if (!usableCoupons.contains(item)) {
            this.couponItems.add(new AvailableCouponItem(item));
            this.usableCoupons.add(item);
        }
    }

    public List getUsableCoupons() {
        return usableCoupons;
    }

    public void addUnusableCoupon(final OrderDetailBean item) {
        if (!unusableCoupons.contains(item)) {
            // Each unusable row captures the usable count at the moment it is added. For example,
            // after three usable adds the next unusable row gets 3. Adding usable coupons later
            // does not update rows already created.
            this.couponItems.add(new DoNotUseCouponItem(item, usableCoupons.size()));
            this.unusableCoupons.add(item);
        }
    }

    public List getUnusableCoupons() {
        return unusableCoupons;
    }

    public List getCouponItems() {
        return couponItems;
    }
}
