/*
 * Builds the request that sets a password for the logged-in user. The body carries the session
 * user id, the new password and an MD5 key over both. The reply is parsed as a QueryResponse, and
 * its result goes to the callback.
 */
package app.api;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;
import app.home.result.QueryResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordRequest extends SessionHttpTask  {

	public String password;
	
	public SetPasswordRequest(ResponseCallback callback, String password) {
		super(callback);
		this.password = password;
	}

	@Override
	public void onResponse(String response) {
		QueryResponse resp = new QueryResponse(response);
		resp.parse();
		notifyCallback(resp.getResult());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "/setPassword";
	}

	@Override
	public String getJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", UserSession.getInstance().getUserId());
			obj.put("password", password);
			// Hashes "userId:password" without uppercasing. The session is queried a second time
			// here, so both reads must return the same id for the key to match the body.
			String key = AndroidUtil.md5(UserSession.getInstance().getUserId()+":"+password);
			obj.put("key", key);
		} catch (JSONException e) {
		}
		return obj.toString();
	}
}
