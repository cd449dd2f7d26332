/*
 * Parses a nearby store list response into StoreListData. After the error fields are copied, and
 * only for code 0, it reads totalCount from ret_module and maps each object of its data array to a
 * NearbyGameInfoBean.
 */
package app.parser;

import app.model3.StoreListData;

import com.mireno.game.games.http.bean.NearbyGameInfoBean;

import org.json.JSONArray;
import org.json.JSONException;

import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 解析商家列表
 *
 */
public class StoreListParser extends JsonResponse {

	private static final String KEY_DATA = "data";
	
	private final static String KEY_DISTANCE = "distance";
	
	private final static String KEY_STORE_ID = "store_id";
	
	private final static String KEY_COINS = "coins";
	
	private final static String KEY_COUPONS = "coupons";
	
	private final static String KEY_ADDR = "addr";
	
	private final static String KEY_AVATAR = "avatar";
	
	private final static String KEY_CASHBACK_PERCENT = "cashback_percent";
	
	private final static String KEY_FREE_COINS = "free_coins";
	
	private final static String KEY_VALIDATE_DAYS = "validate_days";
	
	private final static String KEY_NAME = "name";
	
	private final static String KEY_TOTAL_COUNT = "totalCount";
	
	private StoreListData storeList;
	
	public StoreListParser(String json) {
		super(json);
		storeList = new StoreListData();
	}
	
	@Override
	public BaseResponse getResult() {
		
		return getStoreList();
	}
	
	@Override
	public void parse() {
		
		storeList.setErrMsg(getErrorMsg());
		storeList.setErrorCode(getErrorCode());
		if(storeList.getErrorCode() == 0){
			parseStores();
		}
	}
	
	private void parseStores(){
		json = getJSONObject("ret_module");
		
		// totalCount is taken from ret_module before json is repointed at the elements, and is
		// stored as sent, whatever number of stores parse.
		int totalCount = getInt(KEY_TOTAL_COUNT);
		storeList.setTotalCount(totalCount);
		
		JSONArray storesArray = getJSONArray(KEY_DATA);
		int length = storesArray.length();
		// A JSONException ends the loop, and stores already added are kept.
		try {
			for (int i = 0; i < length; i++) {
				json = storesArray.getJSONObject(i);
				
				NearbyGameInfoBean store = new NearbyGameInfoBean();
				
				// distance and cashback_percent are read as doubles and cast to float, and the
				// other numeric fields are ints.
				store.setDistance((float)getDouble(KEY_DISTANCE));
				store.setStoreId(getInt(KEY_STORE_ID));
				store.setCoins(getInt(KEY_COINS));
				store.setCoupons(getInt(KEY_COUPONS));
				store.setAddr(getString(KEY_ADDR));
				store.setAvatar(getString(KEY_AVATAR));
				store.setCashbackPercent((float)getDouble(KEY_CASHBACK_PERCENT));
				store.setFreeCoins(getInt(KEY_FREE_COINS));
				store.setValidateDays(getInt(KEY_VALIDATE_DAYS));
				store.setName(getString(KEY_NAME));
				
				// addStore drops a bean equal to one already in the list, so the list can be
				// shorter than data.
				storeList.addStore(store);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public StoreListData getStoreList(){
		return storeList;
	}
}
