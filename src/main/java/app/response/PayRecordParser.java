/*
 * Parses a page of payment records into a ChargeLogHolder. parse copies the error message and
 * code, and only for code 0 reads recCount from ret_module as the page value and adds one
 * ChargeLogBean per list_info entry, in array order.
 */
package app.response;

import app.bean.ChargeLogBean;
import app.holder.ChargeLogHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 支付记录解析类
 */
public class PayRecordParser extends JsonResponse {
	private ChargeLogHolder recordResult = new ChargeLogHolder();

	private static final String listInfoKey = "list_info";
	private static final String recCountKey = "recCount";
	private static final String maxPagesKey = "maxPages";
	private static final String chargeTimeKey = "chargetime";
	private static final String forCoinsKey = "for_coins";
	private static final String idKey = "id";
	private static final String nameKey = "name";
	private static final String realPaySumKey = "real_pay_sum";

	@Override
	public BaseResponse getResult() {
		return getRecordResult();
	}

	public PayRecordParser(String jsonString) {
		super(jsonString);
	}

	@Override
	public void parse() {
		recordResult.setErrMsg(getErrorMsg());
		recordResult.setErrorCode(getErrorCode());

		if (recordResult.getErrorCode() == 0) {
			parseRecords();
		}
	}

	private void parseRecords() {
		// json is repointed to ret_module and then to each entry, so it ends on the last record.
		json = getJSONObject("ret_module");
		recordResult.setPage(getInt(recCountKey));

		JSONArray jsonArray = getJSONArray(listInfoKey);
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				json = jsonArray.getJSONObject(i);

				ChargeLogBean chargeLog = new ChargeLogBean();
				// real_pay_sum is read as a double and narrowed to float, so for example
				// 12.345678901 is kept as about 12.345679.
				chargeLog.setRealPaySum((float) getDouble(realPaySumKey));
				chargeLog.setId(getInt(idKey));
				chargeLog.setName(getString(nameKey));
				chargeLog.setChargeTime(getString(chargeTimeKey));
				chargeLog.setForCoins(getInt(forCoinsKey));

				recordResult.addChargeLog(chargeLog);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ChargeLogHolder getRecordResult() {
		return recordResult;
	}
}
