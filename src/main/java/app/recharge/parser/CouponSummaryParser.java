/*
 * Reads a coupon summary response into a CouponListHolder. parse copies the error fields. When the
 * code is 0, parseCoupons moves json to ret_module, stores three counts, and then walks the
 * available-coupons array, adding each element's message string through addLabel.
 */
package app.recharge.parser;

import app.model4.CouponListHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class CouponSummaryParser extends JsonResponse {
	private CouponListHolder couponSummary;
	
	private static final String fallDueCouponsKey = "fall_due_coupons";
	private static final String availableCountKey = "totalCountForeAvalibleCoupons";
	private static final String unavailableCountKey = "totalCountForeDisAvalibleCoupons";
	private static final String availableCouponsKey = "avalibleCouponsdata";
	private static final String unavailableCouponsKey = "disavalibleCouponsdata";
	private static final String messageKey = "message";
	private static final String chargeAmountKey = "chargeAmount";
	private static final String availablePriceKey = "price";
	private static final String availableCouponIdKey = "coupon_id";
	private static final String availableNameKey = "name";
	private static final String availableIsNewKey = "isnew";
	private static final String availableEndTimeKey = "end_time";
	private static final String availableStartTimeKey = "start_time";
	private static final String availableLeastStoreKey = "least_store";
	private static final String availableLeastConsumeKey = "least_consume";
	private static final String unavailablePriceKey = "price";
	private static final String unavailableCouponIdKey = "coupon_id";
	private static final String unavailableIsUsedKey = "isused";
	private static final String unavailableNameKey = "name";
	private static final String unavailableEndTimeKey = "end_time";
	private static final String unavailableStartTimeKey = "start_time";
	private static final String unavailableOverdateKey = "overdate";
	private static final String unavailableLeastConsumeKey = "least_consume";
	
	public CouponSummaryParser(String content){
		super(content);
		couponSummary = new CouponListHolder();
	}
	
	@Override
	public BaseResponse getResult() {
		return getCouponSummary();
	}

	@Override
	public void parse() {
		couponSummary.setErrMsg(getErrorMsg());
		couponSummary.setErrorCode(getErrorCode());
		if(couponSummary.getErrorCode() ==0 ){
			parseCoupons();
		}
	}

	private void parseCoupons(){
		// The counts are stored under the holder's own setter names: the fall_due_coupons value
		// goes to setLimitCount, the available total to setSelectedCount and the unavailable total
		// to setMaxCount.
		json = getJSONObject("ret_module");
		couponSummary.setLimitCount(getInt(fallDueCouponsKey));
		couponSummary.setSelectedCount(getInt(availableCountKey));
		couponSummary.setMaxCount(getInt(unavailableCountKey));
		// Both arrays are taken from ret_module before the loop, since the loop repoints json at
		// array elements and ret_module keys would then be out of reach.
		JSONArray availableArray = getJSONArray(availableCouponsKey);
		JSONArray unavailableArray = getJSONArray(unavailableCouponsKey);
		
		try{
			// Only the message of each available coupon is kept; for two elements, addLabel is
			// called twice in array order.
			for(int i=0;i<availableArray.length();i++){
				json = availableArray.getJSONObject(i);
				couponSummary.addLabel(getString(messageKey));
			}
			
		}catch(JSONException e){
			// A failing element ends the loop, keeping the labels added so far.
			e.printStackTrace();
		}
	}
	
	public CouponListHolder getCouponSummary(){
		return couponSummary;
	}
}
