/*
 * Response model that adds two integer counts, coupon and easterCount, to BaseResponse;
 * CouponParser fills them only when the error code is 0.
 */
package models;

import netmodel.BaseResponse;

public class CouponInfo extends BaseResponse {

    private int coupon;
    private int easterCount;

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getEasterCount() {
        return easterCount;
    }

    public void setEasterCount(int easterCount) {
        this.easterCount = easterCount;
    }
}
