/*
 * Parses a coupon list into an ItemListHolder. With a zero error code it moves json to ret_module,
 * stores isBirthdayCoupon as the holder's count, then walks the list array and builds a
 * ReceivedCoupon for each element from its id, dates, name, thresholds and price. Each element
 * becomes the json cursor in turn, so every read after the loop begins comes from the current
 * coupon.
 */
package app.home.result;

import org.json.JSONArray;
import org.json.JSONException;

import app.model4.ItemListHolder;
import com.mireno.game.home.http.bean.ReceivedCoupon;
import json.JsonResponse;
import netmodel.BaseResponse;

public class CouponListParser extends JsonResponse{

    private ItemListHolder couponListResult = new ItemListHolder();

    @Override
    public BaseResponse getResult() {
        return getCouponListResult();
    }

    public CouponListParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        couponListResult.setErrMsg(getErrorMsg());
        couponListResult.setErrorCode(getErrorCode());
        if (couponListResult.getErrorCode() == 0) {
            parseCouponList();
        }
    }
    /*******************************
     *  优惠券信息部分
     ********************************/

    private static final String COUPON_ID_KEY = "coupon_id";
    private static final String END_TIME_KEY = "end_time";
    private static final String START_TIME_KEY = "start_time";
    private static final String NAME_KEY = "name";
    private static final String LEAST_STORE_KEY = "least_store";
    private static final String LEAST_CONSUME_FIELD_KEY = "least_consume";
    private static final String PRICE_FIELD_ALT_KEY = "price";
    private static final String LIST_KEY = "list";
    private static final String IS_BIRTHDAY_COUPON_KEY = "isBirthdayCoupon";


    private void parseCouponList() {
        //获取优惠券列表
        this.parseRetModule();
        // isBirthdayCoupon is read as an int flag, not as a list length; the number of coupons is
        // the number of items added below.
        couponListResult.setCount(this.getInt(IS_BIRTHDAY_COUPON_KEY)); //用来为调用生日礼券
        // The list must be read before the loop replaces json with the first coupon object.
        JSONArray jsonArray = this.getJSONArray(LIST_KEY);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // JSONException from a non-object element ends the loop at that point and keeps
                // the earlier coupons.
                json = jsonArray.getJSONObject(i);
                ReceivedCoupon coupon = new ReceivedCoupon();
                // coupon_id fills the count slot and least_store the reason slot; least_consume
                // and price are read as doubles.
                coupon.setCount(this.getInt(COUPON_ID_KEY));
                coupon.setEndTime(this.getString(END_TIME_KEY));
                coupon.setStartTime(this.getString(START_TIME_KEY));
                coupon.setShopName(this.getString(NAME_KEY));
                coupon.setReason(this.getString(LEAST_STORE_KEY));
                coupon.setUseCondition(this.getDouble(LEAST_CONSUME_FIELD_KEY));
                coupon.setMoney(this.getDouble(PRICE_FIELD_ALT_KEY));
                couponListResult.addItem(coupon);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public ItemListHolder getCouponListResult() {
        return couponListResult;
    }


}
