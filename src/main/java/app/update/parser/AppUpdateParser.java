/*
 * Turns the raw reply to the app update request into an AppUpdateInfo. The constructor hands the
 * text to JsonResponse, and parse must then run before getInfo or getResult is read. Both getters
 * return the one info instance created with the parser.
 */
package app.update.parser;

import app.update.bean.AppUpdateInfo;
import json.JsonResponse;
import netmodel.BaseResponse;

public class AppUpdateParser extends JsonResponse {
	private static final String KEY_CURRENT_VERSION = "current_version";
	private static final String KEY_VERSION_INFO = "version_info";
	private static final String KEY_MIN_REQUIRE_VERSION = "min_require_version";
	private static final String KEY_VERSION_NAME = "version_name";
	private static final String KEY_URL = "url";
	private static final String KEY_IS_REMIND = "is_remind";
	private AppUpdateInfo info = new AppUpdateInfo();

	@Override
	public BaseResponse getResult() {
		return getInfo();
	}

	public AppUpdateParser(String response) {
		super(response);
	}

	@Override
	public void parse() {
		info.setErrMsg(getErrorMsg());
		info.setErrorCode(getErrorCode());
		// Update fields are read only on error code 0. Otherwise the info carries just the error
		// code and message, and every other field keeps its default.
		if(info.getErrorCode() == 0){
			// Switches the inherited json field to the nested ret_module object before the key
			// reads below.
			json = getJSONObject("ret_module");
			info.setVersionInfo(getString(KEY_VERSION_INFO));
			info.setMinRequireVersion(getInt(KEY_MIN_REQUIRE_VERSION));
			info.setUrl(getString(KEY_URL));
			info.setCurrentVersion(getInt(KEY_CURRENT_VERSION));
			// is_remind arrives as an integer: 0 maps to false and any other value, such as 2,
			// maps to true.
			info.setRemind(getInt(KEY_IS_REMIND) != 0 ? true : false);
			info.setVersionName(getString(KEY_VERSION_NAME));
		}
	}

	public AppUpdateInfo getInfo() {
		return info;
	}

}
