/*
 * Fills a CouponInfo from a JSON response. The error message and code are always copied; the
 * coupon and easterCount values are read only when the code is 0.
 */
package parsers;

import json.JsonResponse;
import models.CouponInfo;
import netmodel.BaseResponse;

public class CouponParser extends JsonResponse {

    public static final String COUPON_KEY = "coupon";
    public static final String EASTER_COUNT_KEY = "easterCount";

    private CouponInfo couponInfo = new CouponInfo();

    public CouponParser(String response) {
        super(response);
    }

    @Override
    public void parse() {
        couponInfo.setErrMsg(getErrorMsg());
        couponInfo.setErrorCode(getErrorCode());
        if (couponInfo.getErrorCode() == 0) {
            // Replacing json with ret_module comes before parseCouponFields reads its keys. On any
            // nonzero code, both counts keep their default of 0.
            json = getJSONObject("ret_module");
            parseCouponFields();
        }
    }

    private void parseCouponFields() {
        couponInfo.setCoupon(getInt(COUPON_KEY));
        couponInfo.setEasterCount(getInt(EASTER_COUNT_KEY));
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    @Override
    public BaseResponse getResult() {
        return getCouponInfo();
    }
}
