/*
 * Builds a StoreDetailData from a store detail response. On error code 0 it reads the store's
 * scalar fields from ret_module into a StoreMainPageBean. It then turns four arrays into lists:
 * two ranking arrays become CouponBean lists, and the bannerList objects and imageList strings
 * become PhotoInfos lists. All scalars and arrays are read before any loop repoints the inherited
 * json field at array elements, and the bean is attached to the model only at the end.
 */
package app.parser;

import app.bean.CouponBean;
import app.bean.StoreMainPageBean;

import app.model3.StoreDetailData;

import com.mireno.game.games.http.bean.PhotoInfos;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 商家详情解析类
 *
 */
public class StoreDetailParser extends JsonResponse {
	
	private static final String KEY_TITLE = "title";
	
	private static final String KEY_THUMBNAIL = "thumbnail";
	
	private static final String KEY_PRICE = "price";
	
	private static final String KEY_LEAST_CONSUME = "least_consume";
	
	private static final String KEY_ADDR = "addr";
	
	private static final String KEY_AVATAR = "avatar";
	
	private static final String KEY_COINS = "coins";
	
	private static final String KEY_LATITUDE = "latitude";
	
	private static final String KEY_LONGITUDE = "longitude";
	
	private static final String KEY_NAME = "name";
	
	private static final String KEY_STORE_ID = "store_id";
	
	private static final String KEY_VALIDATE_DAYS = "validate_days";
	
	private static final String KEY_RANK_STORE_IN = "rankStoreINsert";
	
	private static final String KEY_RANK_STORE_OUT_COUPONS = "rankStoreOutCoupons";
	
	private static final String KEY_AMOUNT = "amount";
	
	private static final String KEY_CASHBACK_PERCENT = "cashback_percent";
	
	private static final String KEY_COUPONS = "coupons";
	
	private static final String KEY_FREE_COINS = "free_coins";
	
	private static final String KEY_USER_ID = "user_id";
	
	private static final String KEY_ACTIVITY_ID = "activity_id";
	
	private static final String KEY_DISTANCE = "distance";
	
	private static final String KEY_HAS_JACKPORT = "hasJackport";
	
	private static final String KEY_ACTIVITY_ID_CAMEL = "activityId";
	
	private static final String KEY_STORE_ID_CAMEL = "storeId";
	
	private static final String KEY_IMAGE_LIST = "imageList";
	
	private static final String KEY_BANNER_LIST = "bannerList";

	private static final String KEY_IMG = "img";
	
	private static final String KEY_TYPE = "type";
	
	private static final String KEY_URL = "url";
	
	/**
	 * Kept as a field so each banner and image entry can reuse the store-level thumbnail after
	 * json has moved off ret_module.
	 */
	private String thumbnail;
	
	private StoreDetailData storeDetailData;
	
	public StoreDetailParser(String json) {
		super(json);
		
		storeDetailData = new StoreDetailData();
	}
	
	@Override
	public BaseResponse getResult() {
		return getStoreDetailData();
	}
	
	@Override
	public void parse() {
		
		storeDetailData.setErrMsg(getErrorMsg());
		storeDetailData.setErrorCode(getErrorCode());
		if(storeDetailData.getErrorCode() == 0){
			parseStoreDetail();
		}
	}
	
	private void parseStoreDetail(){
		
		json = getJSONObject("ret_module");
		
		StoreMainPageBean storeDetail = new StoreMainPageBean();
		
		String name = getString(KEY_NAME);
		storeDetail.setName(name);
		
		String avatar = getString(KEY_AVATAR);
		storeDetail.setAvatar(avatar);
		
		String addr = getString(KEY_ADDR);
		storeDetail.setAddr(addr);
		
		int coins = getInt(KEY_COINS);
		storeDetail.setCoins(coins);
		
		// Several keys land in setters with other names: hasJackport in rankIndex, price in
		// originLatitude, least_consume in originLongitude, activityId in rankTotal and thumbnail
		// in notice. Readers of the bean must look there.
		int hasJackport = getInt(KEY_HAS_JACKPORT);
		storeDetail.setRankIndex(hasJackport);
		
		int storeId = getInt(KEY_STORE_ID);
		storeDetail.setStoreId(storeId);
		
		double latitude = getDouble(KEY_LATITUDE);
		storeDetail.setLatitude(latitude);
		
		double longtitude = getDouble(KEY_LONGITUDE);
		storeDetail.setLongitude(longtitude);
		
		double price = getDouble(KEY_PRICE);
		storeDetail.setOriginLatitude(price);
		
		double least_consume = getDouble(KEY_LEAST_CONSUME);
		storeDetail.setOriginLongitude(least_consume);
		
		int coupons = getInt(KEY_COUPONS);
		storeDetail.setCoupons(coupons);
		
		int free_coins = getInt(KEY_FREE_COINS);
		storeDetail.setFreeCoins(free_coins);
		
		// The activityId value is also kept in a local because the imageList entries below reuse
		// it as their activity id; activity_id is a separate key read next.
		int activity_id = getInt(KEY_ACTIVITY_ID_CAMEL);
		storeDetail.setRankTotal(activity_id);
		
		int validate_days = getInt(KEY_VALIDATE_DAYS);
		storeDetail.setValidateDays(validate_days);
		
		int activity_id1 = getInt(KEY_ACTIVITY_ID);
		storeDetail.setActivityId(activity_id1);
		
		float cashback_percent = (float)getDouble(KEY_CASHBACK_PERCENT);
		storeDetail.setCashbackPercent(cashback_percent);
		
		float distance = (float)getDouble(KEY_DISTANCE);
		storeDetail.setDistance(distance);
		
		thumbnail = getString(KEY_THUMBNAIL);
		storeDetail.setNotice(thumbnail);
		
		// All four arrays are fetched now, while json is still ret_module.
		JSONArray rankStoreInsertArray = getJSONArray(KEY_RANK_STORE_IN);
		JSONArray rankStoreOutArray = getJSONArray(KEY_RANK_STORE_OUT_COUPONS);
		JSONArray bannerListArray = getJSONArray(KEY_BANNER_LIST);
		JSONArray imageListArray = getJSONArray(KEY_IMAGE_LIST);
		
		List list = new ArrayList();
		CouponBean couponBean = null;
		// Each rankStoreINsert element becomes a CouponBean with user_id in count, amount in
		// coins, name in subtitle and avatar in title.
		int length = rankStoreInsertArray.length();
		try {
			for (int i = 0; i < length; i++) {
				json = rankStoreInsertArray.getJSONObject(i);
				
				couponBean = new CouponBean();
				int user_id = getInt(KEY_USER_ID);
				couponBean.setCount(user_id);
				
				int amount = getInt(KEY_AMOUNT);
				couponBean.setCoins(amount);
				
				couponBean.setSubtitle(getString(KEY_NAME));
				
				couponBean.setTitle(getString(KEY_AVATAR));
				
				list.add(couponBean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The list is set even if a JSONException cut the loop short, so it holds the elements
		// parsed up to the failure.
		storeDetail.setRankStoreInsert(list);
		
		List list2 = new ArrayList();
		CouponBean couponBean2 = null;
		// Uses the same mapping as the insert list, plus the coupons value stored as status.
		length = rankStoreOutArray.length();
		try {
			for (int i = 0; i < length; i++) {
				json = rankStoreOutArray.getJSONObject(i);
				
				couponBean2 = new CouponBean();
				int user_id = getInt(KEY_USER_ID);
				couponBean2.setCount(user_id);
				
				int amount = getInt(KEY_AMOUNT);
				couponBean2.setCoins(amount);
				
				int coupons1 = getInt(KEY_COUPONS);
				couponBean2.setStatus(coupons1);
				
				couponBean2.setSubtitle(getString(KEY_NAME));
				
				couponBean2.setTitle(getString(KEY_AVATAR));
				
				list2.add(couponBean2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		storeDetail.setRankStoreOutCoupons(list2);
		
		List list3 = new ArrayList();
		PhotoInfos photoInfo = null;
		try {
			length = bannerListArray.length();
			for (int i = 0; i < length; i++) {
				// Each banner object supplies its own activityId and storeId under the camel-case
				// keys, while the thumbnail comes from the store.
				json = bannerListArray.getJSONObject(i);
				
				photoInfo = new PhotoInfos();
				
				photoInfo.setImgUrl(getString(KEY_IMG));
				
				int type = getInt(KEY_TYPE);
				photoInfo.setType(type);
				
				int activityId2 = getInt(KEY_ACTIVITY_ID_CAMEL);
				photoInfo.setActivtyId(activityId2);
				
				int storeId2 = getInt(KEY_STORE_ID_CAMEL);
				photoInfo.setStoreId(storeId2);
				
				photoInfo.setUrl(getString(KEY_URL));
				
				photoInfo.setTitle(getString(KEY_TITLE));
				
				photoInfo.setThumbnail(thumbnail);
				
				list3.add(photoInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List list4 = new ArrayList();
		PhotoInfos photoInfo2 = null;
		try {
			length = imageListArray.length();
			for (int i = 0; i < length; i++) {
				// imageList elements are plain strings read by getString(i). Each becomes a
				// PhotoInfos with the store thumbnail, the store's activityId and store_id values,
				// and a fixed type of -1.
				photoInfo2 = new PhotoInfos();
				
				photoInfo2.setImgUrl(imageListArray.getString(i));
				
				photoInfo2.setThumbnail(thumbnail);
				
				// read from ret_module, taken before json moved onto array elements
				photoInfo2.setActivtyId(activity_id);
				
				photoInfo2.setStoreId(storeId);
				
				photoInfo2.setType(-1);
				
				list4.add(photoInfo2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The first image entry is also appended to the banner list; for example, 3 banners and 2
		// images give list3 4 entries and list4 2, with list4's first object shared by both lists.
		if(list4.size() != 0){
			list3.add(list4.get(0));
		}
		
		// Images go to rankStoreOrders, and the banners plus that first image go to
		// rankStoreRecommend.
		storeDetail.setRankStoreOrders(list4);
		storeDetail.setRankStoreRecommend(list3);
		
		// The bean is attached last, so with a nonzero error code storeDetail is never set.
		storeDetailData.setStoreDetail(storeDetail);
	}
	
	public StoreDetailData getStoreDetailData(){
		return storeDetailData;
	}
}
