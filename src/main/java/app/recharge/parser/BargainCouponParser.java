/*
 * Turns a bargain-coupon JSON response into a BargainCouponData. parse copies the error message
 * and code. Only when the code is 0 does it move the inherited json cursor to ret_module, where
 * parseCoupons reads the trade number, the summed money and the recommended coupon array. Each
 * array element becomes a BarginCoupons bean added to the result, which getResult returns.
 */
package app.recharge.parser;

import app.recharge.model.BargainCouponData;
import com.mireno.game.recharge.http.bean.BarginCoupons;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class BargainCouponParser extends JsonResponse {
	private BargainCouponData bargainData;
	
	private static final String outTradeNoKey = "out_trade_no";
	private static final String sumRechargeMoneyKey = "sum_recharge_money";
	private static final String recommendCouponsKey = "recommmend_barginCoupon";
	private static final String priceKey = "price";
	private static final String couponIdKey = "coupon_id";
	private static final String isUsedKey = "isused";
	private static final String nameKey = "name";
	private static final String endTimeKey = "end_time";
	private static final String startTimeKey = "start_time";
	private static final String overdateKey = "overdate";
	private static final String leastConsumeKey = "least_consume";
	
	public BargainCouponParser(String content){
		super(content);
		bargainData = new BargainCouponData();
	}

	@Override
	public BaseResponse getResult() {
		return getBargainData();
	}

	@Override
	public void parse() {
		bargainData.setErrMsg(getErrorMsg());
		bargainData.setErrorCode(getErrorCode());
		if(bargainData.getErrorCode()==0){
			json = getJSONObject("ret_module");
			parseCoupons();
		}
	}
	
	private void parseCoupons(){
		// The top-level fields and the array are read before the loop because the loop repoints
		// json at each element, after which keys of ret_module can no longer be read.
		bargainData.setOutTradeNo(getString(outTradeNoKey));
		bargainData.setSumRechargeMoney(getDouble(sumRechargeMoneyKey));
		try{
			JSONArray array = getJSONArray(recommendCouponsKey);
			for(int i=0;i<array.length();i++){
				BarginCoupons coupons = new BarginCoupons();
				json = array.getJSONObject(i);
				coupons.setPrice(getDouble(priceKey));
				coupons.setCoupon_id(getInt(couponIdKey));
				coupons.setIsused(getInt(isUsedKey));
				coupons.setName(getString(nameKey));
				coupons.setEnd_time(getString(endTimeKey));
				coupons.setStart_time(getString(startTimeKey));
				coupons.setOverdate(getInt(overdateKey));
				coupons.setLeast_consume(getDouble(leastConsumeKey));
				bargainData.addCoupon(coupons);
			}
		}catch(JSONException e){
			// A bad element stops the loop; coupons added before it stay in the result.
			e.printStackTrace();
		}
	}
	
	public BargainCouponData getBargainData(){
		return bargainData;
	}
}
