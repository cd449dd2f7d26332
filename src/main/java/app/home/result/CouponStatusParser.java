/*
 * Reads a single coupon status from ret_module into a RatioFlagBean holding the coupon count, the
 * isAllow flag and the price, and stores it as the profile of a ProfileHolder. The bean is only
 * built when the error code is 0; on failure the holder carries just the error message and code.
 */
package app.home.result;

import app.model4.ProfileHolder;
import com.mireno.game.home.http.bean.RatioFlagBean;
import json.JsonResponse;
import netmodel.BaseResponse;

public class CouponStatusParser extends JsonResponse{

    private ProfileHolder couponStatusResult = new ProfileHolder();

    @Override
    public BaseResponse getResult() {
        return getCouponStatusResult();
    }

    public CouponStatusParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        couponStatusResult.setErrMsg(getErrorMsg());
        couponStatusResult.setErrorCode(getErrorCode());
        if (couponStatusResult.getErrorCode() == 0) {
            parseCouponStatus();
        }
    }
    /*******************************
     *  优惠券状态信息部分
     ********************************/

    private static final String COUPON_COUNT_KEY = "couponCount";
    private static final String IS_ALLOW_KEY = "isAllow";
    private static final String PRICE_KEY = "price";

    private void parseCouponStatus() {
        //获取优惠券状态
        this.parseRetModule();
        // All three values are read after json has moved to ret_module; isAllow is read with
        // getBoolean, the other two as int and double.
        RatioFlagBean ratio = new RatioFlagBean();
        ratio.setCouponCount(this.getInt(COUPON_COUNT_KEY));
        ratio.setAllowed(this.getBoolean(IS_ALLOW_KEY));
        ratio.setPrice(this.getDouble(PRICE_KEY));
        couponStatusResult.setProfile(ratio);
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public ProfileHolder getCouponStatusResult() {
        return couponStatusResult;
    }


}
