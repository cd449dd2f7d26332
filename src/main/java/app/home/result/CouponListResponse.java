/*
 * Parses a coupon-list reply into a CouponListHolder. On error code 0, loadCoupons reads three
 * counts from ret_module, then walks the available and unavailable coupon arrays and maps each
 * element onto an OrderDetailBean through its own setters. The two arrays are parsed in separate
 * try blocks, so a bad element in the first array still lets the second be read. The inherited
 * json field is the cursor the get helpers read, so it is re-pointed at each element before that
 * element's fields are read.
 */
package app.home.result;

import app.model4.CouponListHolder;
import com.mireno.game.home.http.bean.OrderDetailBean;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class CouponListResponse extends JsonResponse {

    private static final String FALL_DUE_COUPONS_KEY = "fall_due_coupons";

    private static final String TOTAL_AVAILABLE_COUNT_KEY = "totalCountForeAvalibleCoupons";
    private static final String TOTAL_UNAVAILABLE_COUNT_KEY = "totalCountForeDisAvalibleCoupons";

    private static final String AVAILABLE_COUPONS_KEY = "avalibleCouponsdata";
    private static final String COUPON_ID_KEY = "coupon_id";
    private static final String IS_NEW_KEY = "isnew";
    private static final String START_TIME_KEY = "start_time";
    private static final String END_TIME_KEY = "end_time";
    private static final String LEAST_STORE_KEY = "least_store";
    private static final String LEAST_CONSUME_KEY = "least_consume";
    private static final String PRICE_KEY = "price";
    private static final String NAME_KEY = "name";

    /**
     * These keys hold the same strings as their counterparts above, so the second loop reads the
     * same fields with either set.
     */
    private static final String UNAVAILABLE_COUPONS_KEY = "disavalibleCouponsdata";
    private static final String UNAVAILABLE_COUPON_ID_KEY = "coupon_id";
    private static final String IS_USED_KEY = "isused";
    private static final String OVERDATE_KEY = "overdate";
    private static final String UNAVAILABLE_START_TIME_KEY = "start_time";
    private static final String UNAVAILABLE_END_TIME_KEY = "end_time";
    private static final String UNAVAILABLE_LEAST_CONSUME_KEY = "least_consume";
    private static final String UNAVAILABLE_PRICE_KEY = "price";
    private static final String UNAVAILABLE_NAME_KEY = "name";


    private CouponListHolder response = new CouponListHolder();

    @Override
    public BaseResponse getResult() {
        return getResponse();
    }

    public CouponListResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if(response.getErrorCode()==0) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        json = getJSONObject("ret_module");
        // The three counts must be read while json still points at ret_module; once the loops move
        // the cursor, these keys would be looked up inside a single coupon.
        response.setLimitCount(getInt(FALL_DUE_COUPONS_KEY));
        response.setSelectedCount(getInt(TOTAL_AVAILABLE_COUNT_KEY));
        response.setMaxCount(getInt(TOTAL_UNAVAILABLE_COUNT_KEY));
        // Both arrays are fetched before the first loop starts, because that loop moves the cursor
        // away from ret_module.
        JSONArray showArray = getJSONArray(AVAILABLE_COUPONS_KEY);
        JSONArray timeoutArray = getJSONArray(UNAVAILABLE_COUPONS_KEY);
        try {
            for (int i = 0; i < showArray.length(); i++) {
                json = showArray.getJSONObject(i);
                OrderDetailBean detail = new OrderDetailBean();
                // coupon_id is stored through setOrderId, start and end times through setRemark
                // and setOrderNo, the name through setPayChannel, least_consume through setAmount
                // and price through setDiscount.
                detail.setOrderId(getInt(COUPON_ID_KEY));
                detail.setRemark(getString(START_TIME_KEY));
                detail.setOrderNo(getString(END_TIME_KEY));
                detail.setPayChannel(getString(NAME_KEY));
                detail.setAmount(getDouble(LEAST_CONSUME_KEY));
                detail.setDiscount(getDouble(PRICE_KEY));
                detail.setAmount(getDouble(LEAST_CONSUME_KEY));
                detail.setCouponCode(getString(LEAST_STORE_KEY));
                detail.setStatus(getInt(IS_NEW_KEY));
                // Available coupons carry no isused or overdate, so those slots are set to 0;
                // pageSize 0 marks an entry from this array, against 1 for the unavailable array.
                detail.setTotalCount(0);
                detail.setQuantity(0);
                detail.setPageSize(0);
                // The same bean instance is passed to both add methods.
                response.addAvailableCoupon(detail);
                response.addUsableCoupon(detail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < timeoutArray.length(); i++) {
                json = timeoutArray.getJSONObject(i);
                OrderDetailBean detail = new OrderDetailBean();
                detail.setOrderId(getInt(COUPON_ID_KEY));
                detail.setRemark(getString(START_TIME_KEY));
                detail.setOrderNo(getString(END_TIME_KEY));
                detail.setPayChannel(getString(NAME_KEY));
                detail.setAmount(getDouble(LEAST_CONSUME_KEY));
                detail.setDiscount(getDouble(PRICE_KEY));
                detail.setAmount(getDouble(LEAST_CONSUME_KEY));
                // Here isused and overdate fill the totalCount and quantity slots that the first
                // loop sets to 0.
                detail.setTotalCount(getInt(IS_USED_KEY));
                detail.setQuantity(getInt(OVERDATE_KEY));
                detail.setCouponCode(getString(LEAST_STORE_KEY));
                detail.setStatus(getInt(IS_NEW_KEY));
                detail.setPageSize(1);
                response.addUnusableCoupon(detail);
                // Unavailable coupons also go through addAvailableCoupon, so that list receives
                // entries from both arrays, those from the available array first.
                response.addAvailableCoupon(detail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CouponListHolder getResponse() {
        return response;
    }
}
