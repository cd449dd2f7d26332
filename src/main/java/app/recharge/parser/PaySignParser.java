/*
 * Parses a payment-sign response into PaySignData. The error fields are copied first. When the
 * code is 0, json is moved to ret_module and nine string values, from nonceStr through
 * out_trade_no, are copied into a new PayParams that replaces the default one.
 */
package app.recharge.parser;

import app.recharge.model.PaySignData;
import com.mireno.game.recharge.http.bean.PayParams;
import json.JsonResponse;
import netmodel.BaseResponse;

public class PaySignParser extends JsonResponse {
	private PaySignData paySignData;
	
	private static final String nonceStrKey = "nonceStr";
	private static final String packageValueKey = "packageValue";
	private static final String partnerIdKey = "partnerId";
	private static final String timeStampKey = "timeStamp";
	private static final String signKey = "sign";
	private static final String prepayIdKey = "prepayId";
	private static final String bodyKey = "body";
	private static final String stringAKey = "stringA";
	private static final String outTradeNoKey = "out_trade_no";
	
	
	public PaySignParser(String content){
		super(content);
		paySignData = new PaySignData();
	}

	@Override
	public BaseResponse getResult() {
		return getPaySignData();
	}

	@Override
	public void parse() {
		paySignData.setErrMsg(getErrorMsg());
		paySignData.setErrorCode(getErrorCode());
		if(paySignData.getErrorCode()==0){
			json = getJSONObject("ret_module");
			// A fresh PayParams is filled and then set, so on a non-zero code getPayParams still
			// returns the constructor's empty instance.
			PayParams payParams = new PayParams();
			payParams.setNonceStr(getString(nonceStrKey));
			payParams.setPackageValue(getString(packageValueKey));
			payParams.setPartnerId(getString(partnerIdKey));
			payParams.setTimeStamp(getString(timeStampKey));
			payParams.setSign(getString(signKey));
			payParams.setPrepayId(getString(prepayIdKey));
			payParams.setBody(getString(bodyKey));
			payParams.setStringA(getString(stringAKey));
			// Every value is read with getString, timeStamp included, so each is stored as text.
			payParams.setOutTradeNo(getString(outTradeNoKey));
			paySignData.setPayParams(payParams);
		}
	}
	
	public PaySignData getPaySignData(){
		return paySignData;
	}
}
