/*
 * Turns a banner-list JSON response into a BannerListData, and callers run parse() before
 * getResult(). parse copies the error message and code, and only on code 0 walks
 * ret_module.bannerList, building one GameImageInfo per element and adding it to the model.
 */
package app.parser;

import app.model3.BannerListData;

import com.mireno.game.games.http.bean.GameImageInfo;

import org.json.JSONArray;
import org.json.JSONException;

import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * banner列表解析类
 */
public class BannerListParser extends JsonResponse {
	
	private final static String KEY_BANNER_LIST = "bannerList";
	
	private final static String KEY_URL = "url";
	
	private final static String KEY_TITLE = "title";
	
	private final static String KEY_BANNER_PICTURE = "banner_picture";
	
	private final static String KEY_IS_LOGIN = "is_login";
	
	private BannerListData bannerData;
	
	public BannerListParser(String json) {
		super(json);
		bannerData = new BannerListData();
	}
	
	@Override
	public BaseResponse getResult() {
		
		return getBannerData();
	}
	
	@Override
	public void parse() {
		
		bannerData.setErrMsg(getErrorMsg());
		bannerData.setErrorCode(getErrorCode());
		if(bannerData.getErrorCode() == 0){
			parseBannerList();
		}
	}
	
	private void parseBannerList(){
		// Moves the inherited json cursor onto ret_module so the getters below read from it, and
		// inside the loop it is moved again onto each element.
		json = getJSONObject("ret_module");
		JSONArray bannerListArray = getJSONArray(KEY_BANNER_LIST);
		int length = bannerListArray.length();
		
		try {
			for (int i = 0; i < length; i++) {
				json = bannerListArray.getJSONObject(i);
				
				GameImageInfo bannerInfo = new GameImageInfo();
				bannerInfo.setUrl(getString(KEY_URL));
				
				bannerInfo.setTitle(getString(KEY_TITLE));
				
				bannerInfo.setBanner_picture(getString(KEY_BANNER_PICTURE));
				
				bannerInfo.setIs_login(getInt(KEY_IS_LOGIN));
				
				bannerData.addBanner(bannerInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public BannerListData getBannerData(){
		return bannerData;
	}
}
