/*
 * Parses a coupon-list response into a CouponListData. After copying the error message and code,
 * it reads ret_module as an array when the code is 0. It builds one BarginCoupons bean per element
 * from its price, id, name, isnew flag, times, least_store and least_consume values.
 */
package app.recharge.parser;

import app.recharge.model.CouponListData;
import com.mireno.game.recharge.http.bean.BarginCoupons;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class CouponListParser extends JsonResponse {
	private CouponListData couponData;
	
	private static final String priceKey = "price";
	private static final String couponIdKey = "coupon_id";
	private static final String nameKey = "name";
	private static final String isNewKey = "isnew";
	private static final String endTimeKey = "end_time";
	private static final String startTimeKey = "start_time";
	private static final String leastStoreKey = "least_store";
	private static final String leastConsumeKey = "least_consume";
	
	public CouponListParser(String content){
		super(content);
		couponData = new CouponListData();
	}

	@Override
	public BaseResponse getResult() {
		return getCouponData();
	}

	@Override
	public void parse() {
		couponData.setErrMsg(getErrorMsg());
		couponData.setErrorCode(getErrorCode());
		if(couponData.getErrorCode()==0){
			parseCoupons();
		}
	}
	
	private void parseCoupons(){
		try{
			// Here ret_module is itself the coupon array, so json is never moved to an object
			// first; the loop then points json at each element in turn.
			JSONArray array = getJSONArray("ret_module");
			for(int i=0;i<array.length();i++){
				BarginCoupons coupons = new BarginCoupons();
				json = array.getJSONObject(i);
				coupons.setPrice(getDouble(priceKey));
				coupons.setCoupon_id(getInt(couponIdKey));
				coupons.setName(getString(nameKey));
				coupons.setIsnew(getInt(isNewKey));
				coupons.setEnd_time(getString(endTimeKey));
				coupons.setLeast_store(getString(leastStoreKey));
				coupons.setStart_time(getString(startTimeKey));
				coupons.setLeast_consume(getDouble(leastConsumeKey));

				couponData.addCoupon(coupons);
			}
		}catch(JSONException e){
			// On a JSONException the remaining elements are skipped and the partial list is kept.
			e.printStackTrace();
		}
	}
	
	public CouponListData getCouponData(){
		return couponData;
	}
}
