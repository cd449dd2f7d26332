package app.login;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the SMS service to read a verification code out in a phone call.
 */
public class VoiceCodeRequest extends SessionHttpTask {

	public String phone;

	public VoiceCodeRequest(ResponseCallback callback, String phone) {
		super(callback);
		this.phone = phone;
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.smsUrl + "sendVoiceCode";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phone);
		} catch (JSONException e) {
		}
		return json.toString();
	}
}
