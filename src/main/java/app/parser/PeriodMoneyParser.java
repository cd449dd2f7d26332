/*
 * Parses a jackpot amount response into PeriodMoneyData. After copying the error fields, and only
 * on code 0, it reads one object, ret_module, into a JackpotInfoBean.
 */
package app.parser;

import app.model3.PeriodMoneyData;

import com.mireno.game.games.http.bean.JackpotInfoBean;

import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 解析累积数额类
 */
public class PeriodMoneyParser extends JsonResponse {
	
	private final static String KEY_START_TIME = "start_time";
	
	private final static String KEY_END_TIME = "end_time";
	
	private final static String KEY_MONEY = "money";
	
	private PeriodMoneyData periodMoney;
	
	public PeriodMoneyParser(String json) {
		super(json);
		periodMoney = new PeriodMoneyData();
	}
	
	@Override
	public BaseResponse getResult() {
		
		return getPeriodMoney();
	}
	
	@Override
	public void parse() {
		
		periodMoney.setErrMsg(getErrorMsg());
		periodMoney.setErrorCode(getErrorCode());
		if(periodMoney.getErrorCode() == 0){
			parsePeriodMoney();
		}
	}
	
	private void parsePeriodMoney(){
		json = getJSONObject("ret_module");
		
		JackpotInfoBean info = new JackpotInfoBean();
		// start_time is stored as the subtitle and end_time as the title, both as strings, and
		// money goes into amount as a double.
		info.setSubtitle(getString(KEY_START_TIME));
		info.setTitle(getString(KEY_END_TIME));
		info.setAmount(getDouble(KEY_MONEY));
		
		periodMoney.setInfo(info);
	}
	
	public PeriodMoneyData getPeriodMoney(){
		return periodMoney;
	}

}
