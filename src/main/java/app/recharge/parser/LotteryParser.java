/*
 * Parses a lottery response into LotteryData. The error fields are always copied; only when the
 * code is 0 is json moved to ret_module and the count, title, url and isLottery values read from
 * it.
 */
package app.recharge.parser;

import app.recharge.model.LotteryData;
import json.JsonResponse;
import netmodel.BaseResponse;

public class LotteryParser extends JsonResponse {
	private LotteryData lotteryData ;
	
	private static final String lotteryCountKey = "lotteryCount";
	private static final String titleKey = "title";
	private static final String urlKey = "url";
	private static final String isLotteryKey = "isLottery";
	
	public LotteryParser(String content){
		super(content);
		lotteryData = new LotteryData();
	}

	@Override
	public BaseResponse getResult() {
		return getLotteryData();
	}

	@Override
	public void parse() {
		lotteryData.setErrMsg(getErrorMsg());
		lotteryData.setErrorCode(getErrorCode());
		if(lotteryData.getErrorCode()==0){
			json = getJSONObject("ret_module");
			parseLottery();
		}
	}
	
	/**
	 * Relies on parse having pointed json at ret_module first; called alone, it would read the
	 * top-level object.
	 */
	private void parseLottery(){
		lotteryData.setLotteryCount(getInt(lotteryCountKey));
		lotteryData.setTitle(getString(titleKey));
		lotteryData.setUrl(getString(urlKey));
		lotteryData.setIsLottery(getInt(isLotteryKey));
	}
	
	public LotteryData getLotteryData(){
		return lotteryData;
	}
}
