/*
 * Builds the request that withdraws red-packet cash to an Alipay account under a real name. The
 * body carries the session user id, the three caller values and a digest key over all four. The
 * reply is parsed as a DetailResponse, and its result goes to the callback.
 */
package app.api;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;
import app.home.result.DetailResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketWithdrawRequest  extends SessionHttpTask{

	public String realName;

	/**
	 * Kept as a string, so the amount goes into the JSON and the key exactly as the caller
	 * formatted it.
	 */
	public String applyCash;

	public String alipayAccount;

	public RedPacketWithdrawRequest(ResponseCallback callback, String realName, String alipayAccount, String applyCash){
		super(callback);
		this.realName = realName;
		this.applyCash = applyCash;
		this.alipayAccount = alipayAccount;
	}

	@Override
	public void onResponse(String response) {
		DetailResponse resp = new DetailResponse(response);
		resp.parse();
		notifyCallback(resp.getResult());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl+"user/"+ServerConfig.v1Path+"redPacketWithdraw";
	}

	@Override
	public String getJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("userId", UserSession.getInstance().getUserId());
			obj.put("realName", realName);
			obj.put("alipayAccount", alipayAccount);
			obj.put("applyCash", applyCash);

			// The key is the MD5 of "userId:realName:alipayAccount:applyCash" in that order, with
			// the digest then uppercased. Changing any value, the order or the ":" separator
			// changes the key.
			String key = AndroidUtil.md5(UserSession.getInstance().getUserId() + ":" + realName + ":" + alipayAccount + ":" + applyCash).toUpperCase();

			obj.put("key", key);
		} catch (JSONException e) {
		}
		return obj.toString();
	}
}
