/*
 * Parses a ranking response into RankData. On error code 0 it reads count plus the selfrank and
 * rankList arrays from ret_module. It converts each element to a RankAllBean, filling the
 * self-rank list first and the full rank list second.
 */
package app.parser;

import app.model3.RankData;

import com.mireno.game.games.http.bean.RankAllBean;

import org.json.JSONArray;
import org.json.JSONException;

import json.JsonResponse;
import netmodel.BaseResponse;

public class RankParser extends JsonResponse {
	
	private final static String KEY_COUNT = "count";
	
	private final static String KEY_SELFRANK = "selfrank";
	
	private final static String KEY_RANK_LIST = "rankList";
	
	private final static String KEY_AVATAR = "avatar";
	
	private final static String KEY_COUPONS = "coupons";
	
	private final static String KEY_AMOUNT = "amount";
	
	private final static String KEY_SEX = "sex";
	
	private final static String KEY_ROWNUM = "rownum";
	
	private final static String KEY_NAME = "name";
	
	private final static String KEY_MONEY = "money";
	
	private final static String KEY_USER_ID = "user_id";
	
	private RankData rankData;
	
	public RankParser(String json) {
		super(json);
		
		rankData = new RankData();
	}
	
	@Override
	public BaseResponse getResult() {
		return getRankData();
	}
	
	@Override
	public void parse() {
		
		rankData.setErrMsg(super.getErrorMsg());
		rankData.setErrorCode(super.getErrorCode());
		
		if(rankData.getErrorCode() == 0){
			parseRanks();
		}
	}
	
	private void parseRanks() {
		
		// Both arrays and count are fetched while json is ret_module. The loops then repoint json
		// at each element, so no ret_module key can be read after them.
		json = getJSONObject("ret_module");
		JSONArray selfRankArray = getJSONArray(KEY_SELFRANK);
		JSONArray rankListArray = getJSONArray(KEY_RANK_LIST);
		
		int count = getInt(KEY_COUNT);
		rankData.setCount(count);
		
		int length = selfRankArray.length();
		int i = 0;
		// Each array has its own try, so a bad element in selfrank ends only that loop and
		// rankList is still parsed.
		try {
			for (i = 0; i < length; i++) {
				json = selfRankArray.getJSONObject(i);
				
				RankAllBean rankAllBean = new RankAllBean();
				
				rankAllBean.setRownum(getInt(KEY_ROWNUM));
				// amount is read as an int and money as a double, and the same eight keys are read
				// for both lists.
				rankAllBean.setAmount(getInt(KEY_AMOUNT));
				rankAllBean.setCoupons(getInt(KEY_COUPONS));
				rankAllBean.setUserId(getInt(KEY_USER_ID));
				rankAllBean.setName(getString(KEY_NAME));
				rankAllBean.setSex(getInt(KEY_SEX));
				rankAllBean.setAvatar(getString(KEY_AVATAR));
				rankAllBean.setMoney(getDouble(KEY_MONEY));
				
				rankData.addSelfRankItem(rankAllBean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// length and i are reused for the second array, and the for initializer resets i to 0.
		length = rankListArray.length();
		try {
			for (i = 0; i < length; i++) {
				json = rankListArray.getJSONObject(i);
				
				RankAllBean rankAllBean = new RankAllBean();
				
				rankAllBean.setRownum(getInt(KEY_ROWNUM));
				rankAllBean.setAmount(getInt(KEY_AMOUNT));
				rankAllBean.setUserId(getInt(KEY_USER_ID));
				rankAllBean.setCoupons(getInt(KEY_COUPONS));
				rankAllBean.setName(getString(KEY_NAME));
				rankAllBean.setSex(getInt(KEY_SEX));
				rankAllBean.setAvatar(getString(KEY_AVATAR));
				rankAllBean.setMoney(getDouble(KEY_MONEY));
				
				rankData.addRankListItem(rankAllBean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public RankData getRankData(){
		return rankData;
	}
}
