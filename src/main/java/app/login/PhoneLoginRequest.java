package app.login;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import request.AccountInfoParser;

/**
 * Logs in with a phone number and the code sent to it; the answer carries the user id and
 * session token.
 */
public class PhoneLoginRequest extends SessionHttpTask {

	public String phone;

	public String code;

	public PhoneLoginRequest(ResponseCallback callback, String phone, String code) {
		super(callback);
		this.phone = phone;
		this.code = code;
	}

	@Override
	public void onResponse(String response) {
		AccountInfoParser parser = new AccountInfoParser(response);
		parser.parse();
		notifyCallback(parser.getAccountModel());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "phoneLogin";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phone);
			json.put("code", code);
		} catch (JSONException e) {
		}
		return json.toString();
	}
}
