/*
 * Parses a city/store list response into CityListData. parse() records the error message and code
 * first and, only when the code is 0, reads totalCount and couponCount from ret_module. It then
 * maps every object in the data array to a GameCityBean and adds it to the model. The getters read
 * whatever object the inherited json field points at, so each step repoints it before reading.
 */
package app.parser;

import app.model3.CityListData;

import com.mireno.game.games.http.GameCityBean;

import org.json.JSONArray;
import org.json.JSONException;

import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 解析城市列表类
 */
public class CityListParser extends JsonResponse {
	
	private final static String KEY_TOTAL_COUNT = "totalCount";
	
	private final static String KEY_COUPON_COUNT = "couponCount";
	
	private static final String KEY_DATA = "data";
	
	private final static String KEY_STORE_ID = "store_id";
	
	private final static String KEY_COUPONS = "coupons";
	
	private final static String KEY_COINS = "coins";
	
	private final static String KEY_VALIDATE_DAYS = "validate_days";
	
	private final static String KEY_ID = "id";
	
	private final static String KEY_FREE_COINS = "free_coins";
	
	private final static String KEY_PRICE = "price";
	
	private final static String KEY_LEAST_CONSUME = "least_consume";
	
	private final static String KEY_IS_VIP = "isvip";
	
	private final static String KEY_AVATAR = "avatar";
	
	private final static String KEY_NAME = "name";
	
	private final static String KEY_ADDR = "addr";
	
	private final static String KEY_DISTANCE = "distance";
	
	private final static String KEY_CASHBACK_PERCENT = "cashback_percent";
	
	private CityListData cityData;
	
	public CityListParser(String json) {
		super(json);
		cityData = new CityListData();
	}
	
	@Override
	public BaseResponse getResult() {
		return getCityData();
	}
	
	@Override
	public void parse() {
		
		cityData.setErrMsg(getErrorMsg());
		cityData.setErrorCode(getErrorCode());
		if(cityData.getErrorCode() == 0){
			parseCities();
		}
	}
	
	private void parseCities(){
		
		json = getJSONObject("ret_module");
		// Both counts are read while json still points at ret_module; once the loop starts, json
		// points at an array element and these keys would be read from there.
		int totalCount = getInt(KEY_TOTAL_COUNT);
		cityData.setTotalCount(totalCount);
		
		int couponCount = getInt(KEY_COUPON_COUNT);
		cityData.setCouponCount(couponCount);
		
		JSONArray citiesArray = getJSONArray(KEY_DATA);
		int length = citiesArray.length();
		// A failure on one element stops the rest of the array, but the stores added before it
		// remain in cityData along with both counts.
		try {
			for (int i = 0; i < length; i++) {
				json = citiesArray.getJSONObject(i);
				
				GameCityBean simpleCity = new GameCityBean();
				
				simpleCity.setStore_id(getInt(KEY_STORE_ID));
				simpleCity.setCoupons(getInt(KEY_COUPONS));
				simpleCity.setCoins(getInt(KEY_COINS));
				simpleCity.setValidate_days(getInt(KEY_VALIDATE_DAYS));
				simpleCity.setId(getInt(KEY_ID));
				simpleCity.setFree_coins(getInt(KEY_FREE_COINS));
				simpleCity.setPrice(getDouble(KEY_PRICE));
				simpleCity.setLeast_consume(getDouble(KEY_LEAST_CONSUME));
				simpleCity.setIsvip(getInt(KEY_IS_VIP));
				simpleCity.setAvatar(getString(KEY_AVATAR));
				simpleCity.setName(getString(KEY_NAME));
				simpleCity.setAddr(getString(KEY_ADDR));
				// distance and cashback_percent are read as doubles and narrowed to float for the
				// bean.
				simpleCity.setDistance((float)getDouble(KEY_DISTANCE));
				simpleCity.setCashback_percent((float)getDouble(KEY_CASHBACK_PERCENT));
				
				cityData.addStore(simpleCity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public CityListData getCityData(){
		return cityData;
	}
}
