/*
 * Sends a POST to the SSO third-party login endpoint with the platform nickname, the platform user
 * id, device info and a mapped platform type. The response is parsed by LoginParser and its login
 * data goes to the callback.
 */
package app.login;

import com.cyneno.IHttpTask;
import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.ScreenUtil;
import com.cyneno.share.PlatformInfoResult;

import org.json.JSONException;
import org.json.JSONObject;

import request.LoginParser;

/**
 * 第三方登录
 * 
 */
public class ThirdPartyLoginTask extends SessionHttpTask {
	private PlatformInfoResult platformInfo;
	private int loginPlatformType;

	public ThirdPartyLoginTask(ResponseCallback callback, PlatformInfoResult platformInfo, int platformType) {
		super(callback);
		this.platformInfo = platformInfo;
		this.loginPlatformType = mapPlatformType(platformType);
	}

	/**
	 * Maps the caller's platform code to the one sent to the server: 1 becomes 2, 3 becomes 1, and
	 * any other value, e.g. 0 or 2, becomes 3.
	 */
	private int mapPlatformType(int platformType) {
		int type = 3;
		switch (platformType) {
		case 1:
			type = 2;
			break;
		case 3:
			type = 1;
			break;
		default:
			break;
		}
		return type;
	}

	@Override
	public String getRequestUrl() {
		return String.format("%s/v1/user/thirdPartyLogin", ServerConfig.SSO_URL);
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("nick", platformInfo.getPlatformNickName());
			json.put("uid", platformInfo.getPlatformUserId());
			json.put("deviceId", ScreenUtil.getSystemInfo());
			// deviceType is always 2 for this client.
			json.put("deviceType", 2);
			json.put("loginPlatformType", loginPlatformType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	@Override
	public IHttpTask.HTTPMETHOD getHttpMethod() {
		return IHttpTask.HTTPMETHOD.POST;
	}

	@Override
	public void onResponse(String response) {
		LoginParser parser = new LoginParser(response);
		parser.parse();
		notifyCallback(parser.getLoginData());
	}
}
