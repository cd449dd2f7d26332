/*
 * WeChat log-in task: the open id, avatar url and union id from WeChat's authorisation go to the
 * wxLogin endpoint. The answer is parsed with SessionResponseParser before the callback hears of
 * it.
 */
package app.login;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import request.SessionResponseParser;

/**
 * Logs in with a WeChat account after WeChat authorised it; the answer carries the user id and
 * session token.
 */
public class WxLoginRequest extends SessionHttpTask {

	public String openId;

	public String headimgurl;

	public String unionid;

	public WxLoginRequest(ResponseCallback callback, String openId, String headimgurl, String unionid) {
		super(callback);
		this.openId = openId;
		this.headimgurl = headimgurl;
		this.unionid = unionid;
	}

	@Override
	public void onResponse(String response) {
		SessionResponseParser parser = new SessionResponseParser(response);
		parser.parse();
		// The callback receives the parser's response model, not the raw answer text.
		notifyCallback(parser.getResponseModel());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "wxLogin";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// The keys keep the spelling the request sends: "openId" in camel case, "headimgurl"
			// and "unionid" in lower case. Renaming the fields does not change them.
			json.put("openId", openId);
			json.put("headimgurl", headimgurl);
			json.put("unionid", unionid);
		} catch (JSONException e) {
		}
		return json.toString();
	}
}
