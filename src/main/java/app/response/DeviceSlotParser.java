/*
 * Parses a page of device spending logs into a SpendLogHolder. parse records the error message and
 * code, and only for code 0 moves into ret_module, stores reccount as the page value, and turns
 * each infos entry into a SpendLogByuserIdBean added in order.
 */
package app.response;

import app.bean.SpendLogByuserIdBean;
import app.holder.SpendLogHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 设备记录解析类
 */
public class DeviceSlotParser extends JsonResponse {
	private SpendLogHolder deviceResult = new SpendLogHolder();

	private static final String infosKey = "infos";
	private static final String reccountKey = "reccount";
	private static final String amountKey = "amount";
	private static final String createTimeKey = "create_time";
	private static final String deviceTypenameKey = "device_typename";
	private static final String modelNameKey = "model_name";
	private static final String nameKey = "name";
	private static final String optTypeKey = "opt_type";
	private static final String slotNumKey = "slot_num";

	@Override
	public BaseResponse getResult() {
		return getDeviceResult();
	}

	public DeviceSlotParser(String jsonString) {
		super(jsonString);
	}

	@Override
	public void parse() {
		// The error fields are read before parseDevices replaces json with nested objects.
		deviceResult.setErrMsg(getErrorMsg());
		deviceResult.setErrorCode(getErrorCode());

		if (deviceResult.getErrorCode() == 0) {
			parseDevices();
		}
	}

	private void parseDevices() {
		// From here the inherited json field is repointed, first to ret_module and then to each
		// array item, and the key lookups below read from it; after the loop it is left on the
		// last item.
		json = getJSONObject("ret_module");

		deviceResult.setPage(getInt(reccountKey));

		JSONArray jsonArray = getJSONArray(infosKey);
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				json = jsonArray.getJSONObject(i);

				SpendLogByuserIdBean spendLog = new SpendLogByuserIdBean();
				spendLog.setAmount(getInt(amountKey));
				spendLog.setOptType(getString(optTypeKey));
				// The model_name value is stored as the bean's extra field.
				spendLog.setExtra(getString(modelNameKey));
				spendLog.setSlotNum(getInt(slotNumKey));
				spendLog.setCreateTime(getString(createTimeKey));
				spendLog.setDeviceTypename(getString(deviceTypenameKey));
				spendLog.setName(getString(nameKey));

				deviceResult.addSpendLog(spendLog);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public SpendLogHolder getDeviceResult() {
		return deviceResult;
	}
}
