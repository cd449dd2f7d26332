/*
 * Requests the current user's profile by sending the session level as user_id, then passes the
 * ProfileParser result to the callback.
 */
package app.login;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import request.ProfileParser;
import session.UserSession;

public class UserInfoTask extends SessionHttpTask {

	public UserInfoTask(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public void onResponse(String response) {
		ProfileParser parser = new ProfileParser(response);
		parser.parse();
		notifyCallback(parser.getProfileModel());
	}

	@Override
	public String getRequestUrl() {
		// Plain concatenation adds no separators around v1Path, so apiBeanUrl and v1Path must
		// carry their own slashes; the result is apiBeanUrl, "user/", v1Path and "getUserInfo"
		// joined.
		return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + ("getUserInfo");
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// If put fails, the exception is dropped and "{}" is sent.
			json.put("user_id", (UserSession.getInstance().getLevel()));
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
