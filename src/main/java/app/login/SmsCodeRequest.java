package app.login;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the SMS service to text a verification code. type: 0 log-in, 1 bind a phone, 2 change the
 * bound phone, 3 change the password, 4 reset the password, 5 apply for VIP, 6 bind from a store
 * page.
 */
public class SmsCodeRequest extends SessionHttpTask {

	public String phone;

	public int type;

	public SmsCodeRequest(ResponseCallback callback, String phone, int type) {
		super(callback);
		this.phone = phone;
		this.type = type;
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.smsUrl + "sendSmsCode";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phone);
			json.put("type", type);
		} catch (JSONException e) {
		}
		return json.toString();
	}
}
