/*
 * Reads a verification code reply: parse copies the error message and code into a
 * DeviceTokenHolder and, only for code 0, takes valicode from ret_module.
 */
package app.response;

import app.holder.DeviceTokenHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 验证码解析类
 */
public class ValiCodeParser extends JsonResponse {
	private DeviceTokenHolder valiCodeResult = new DeviceTokenHolder();

	private static final String valiCodeKey = "valicode";

	@Override
	public BaseResponse getResult() {
		return getValiCodeResult();
	}

	public ValiCodeParser(String jsonString) {
		super(jsonString);
	}

	@Override
	public void parse() {
		valiCodeResult.setErrMsg(getErrorMsg());
		valiCodeResult.setErrorCode(getErrorCode());

		if (valiCodeResult.getErrorCode() == 0) {
			parseValiCode();
		}
	}

	private void parseValiCode() {
		json = getJSONObject("ret_module");
		// The code is stored in the holder's device time token field.
		valiCodeResult.setDeviceTimeToken(getString(valiCodeKey));
	}

	public DeviceTokenHolder getValiCodeResult() {
		return valiCodeResult;
	}
}
