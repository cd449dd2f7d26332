/*
 * Password log-in task: getJson sends the account name under "nick_name" with the password, and
 * onResponse turns the answer text into an account model for the callback.
 */
package app.login;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import request.AccountSettingsParser;

/**
 * Logs in with an account name and password; the answer carries the user id and session token.
 */
public class LoginRequest extends SessionHttpTask {

	public String password;

	public String nickName;

	public LoginRequest(ResponseCallback callback, String password, String nickName) {
		super(callback);
		this.password = password;
		this.nickName = nickName;
	}

	@Override
	public void onResponse(String response) {
		// The raw text is parsed before notifyCallback, so the callback gets the parsed model
		// rather than the string.
		AccountSettingsParser parser = new AccountSettingsParser(response);
		parser.parse();
		notifyCallback(parser.getAccountModel());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "login";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// A null name or password makes JSONObject drop that key instead of sending null.
			json.put("nick_name", nickName);
			json.put("password", password);
		} catch (JSONException e) {
		}
		return json.toString();
	}
}
