/*
 * Base for HTTP tasks that authenticate with an access token: each subclass supplies the token
 * through getAccessToken, and getHeader sends it in the X-AccessToken-With request header.
 */
package app.login;

import com.cyneno.BaseHttpTask;
import com.cyneno.ResponseCallback;
import com.cyneno.common.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AccessTokenTask extends BaseHttpTask {
	public static final String HOST = "www.game-portal.example";

	/**
	 * 用于数据请求的回调
	 * 
	 * @param callback
	 */
	public AccessTokenTask(ResponseCallback callback) {
		super(callback);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map getHeader() {
		// A new map is built on each call, so the header carries whatever getAccessToken returns
		// at that moment; the log records only that the header was set, not the token.
		HashMap header = new HashMap();
		header.put("X-AccessToken-With", this.getAccessToken());
		LogUtils.logInfo("AccessTokenHttpTask", "X-AccessToken-With header set");
		return header;
	}

	public abstract String getAccessToken();
}
