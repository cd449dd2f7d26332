/*
 * Parses a page of exchange records into a MineExchangeLogHolder. After copying the error message
 * and code, and only for code 0, it reads recCount from ret_module. It then builds a
 * MineExchangeLogBean for each list_info entry, with an inner list of ExchangeLogInfoBean items
 * taken from that entry's info array.
 */
package app.response;

import java.util.ArrayList;
import java.util.List;

import app.bean.ExchangeLogInfoBean;
import app.bean.MineExchangeLogBean;
import app.holder.MineExchangeLogHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 兑换记录解析类
 */
public class ExchangeRecordParser extends JsonResponse {
	private MineExchangeLogHolder exchangeResult = new MineExchangeLogHolder();

	private static final String listInfoKey = "list_info";
	private static final String recCountKey = "recCount";
	private static final String exchangeTimeKey = "exchange_time";
	private static final String storeNameKey = "store_name";
	private static final String infoKey = "info";
	private static final String costKey = "cost";
	private static final String exchangeAmountKey = "exchange_amount";
	private static final String nameKey = "name";
	private static final String exchangeTypeKey = "exchange_type";

	@Override
	public BaseResponse getResult() {
		return getExchangeResult();
	}

	public ExchangeRecordParser(String jsonString) {
		super(jsonString);
	}

	@Override
	public void parse() {
		exchangeResult.setErrMsg(getErrorMsg());
		exchangeResult.setErrorCode(getErrorCode());

		if (exchangeResult.getErrorCode() == 0) {
			parseExchangeRecords();
		}
	}

	private void parseExchangeRecords() {
		// json is repointed to ret_module, then to each record and each inner item in turn; the
		// outer loop still works because it indexes the local jsonArray, not json.
		json = getJSONObject("ret_module");
		exchangeResult.setPage(getInt(recCountKey));
		JSONArray jsonArray = getJSONArray(listInfoKey);
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				json = jsonArray.getJSONObject(i);

				MineExchangeLogBean mineExchangeLog = new MineExchangeLogBean();
				mineExchangeLog.setExchangeTime(getString(exchangeTimeKey));
				mineExchangeLog.setStoreName(getString(storeNameKey));
				// The coins value is read from the exchange_type key.
				mineExchangeLog.setCoins(getInt(exchangeTypeKey));

				// infoArray must be taken before the inner loop repoints json to its items.
				JSONArray infoArray = getJSONArray(infoKey);
				List<ExchangeLogInfoBean> list = new ArrayList<ExchangeLogInfoBean>();
				for (int j = 0; j < infoArray.length(); j++) {
					json = infoArray.getJSONObject(j);
					ExchangeLogInfoBean infoBean = new ExchangeLogInfoBean();
					infoBean.setName(getString(nameKey));
					infoBean.setExchangeAmount(getInt(exchangeAmountKey));
					infoBean.setCost(getInt(costKey));
					list.add(infoBean);
				}
				mineExchangeLog.setItems(list);
				exchangeResult.addMineExchangeLog(mineExchangeLog);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public MineExchangeLogHolder getExchangeResult() {
		return exchangeResult;
	}
}
