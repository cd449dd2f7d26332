/*
 * Reads a reply carrying wex_url: parse copies the error message and code into a UserDetailHolder
 * and, only for code 0, takes wex_url from ret_module.
 */
package app.response;

import app.holder.UserDetailHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * wex_url 解析类
 */
public class WexUrlParser extends JsonResponse {
	private UserDetailHolder wexResult = new UserDetailHolder();

	private static final String wexUrlKey = "wex_url";

	@Override
	public BaseResponse getResult() {
		return getWexResult();
	}

	public WexUrlParser(String jsonString) {
		super(jsonString);
	}

	@Override
	public void parse() {
		wexResult.setErrMsg(getErrorMsg());
		wexResult.setErrorCode(getErrorCode());

		if (wexResult.getErrorCode() == 0) {
			parseWexUrl();
		}
	}

	private void parseWexUrl() {
		json = getJSONObject("ret_module");
		// The URL is stored through setUserName, so callers read it back as the holder's user
		// name.
		wexResult.setUserName(getString(wexUrlKey));
	}

	public UserDetailHolder getWexResult() {
		return wexResult;
	}
}
