/*
 * Builds the request that resets a password using a phone number and a verification code. The body
 * holds the three values plus an MD5 key over them. The reply is parsed as a LoginResponse, and
 * its response object is passed to the callback.
 */
package app.api;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;
import app.home.result.LoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordRequest extends SessionHttpTask {

	public String phone;
	
	public String code;
	
	public String password;
	
	public ResetPasswordRequest(ResponseCallback callback, String phone, String code, String password) {
		super(callback);
		this.phone = phone;
		this.code = code;
		this.password = password;
	}

	@Override
	public void onResponse(String response) {
		LoginResponse resp = new LoginResponse(response);
		resp.parse();
		notifyCallback(resp.getResponse());
	}

	@Override
	public String getRequestUrl() {
		// v1Path is joined directly to "/resetPassword", with no module segment such as "user/".
		return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "/resetPassword";
	}

	@Override
	public String getJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("phone", phone);
			obj.put("code", code);
			obj.put("password", password);
			// Hashes "phone:code:password". Unlike the withdraw key, the digest is not uppercased,
			// and no session user id is included.
			String key = AndroidUtil.md5(phone+":"+code+":"+password);
			obj.put("key", key);
		} catch (JSONException e) {
		}
		return obj.toString();
	}
}
