/*
 * Requests one page of the signed-in user's card info at a store. The reply is parsed with
 * ShopCardParser, and its result is handed to the callback.
 */
package store.request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;
import cardparser.ShopCardParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCardInfoTask extends SessionHttpTask {
	private int page;
	private int pageSize;
	private int storeId;

	public UserCardInfoTask(ResponseCallback callback, int page, int pageSize,
			int storeId) {
		super(callback);
		this.page = page;
		this.pageSize = pageSize;
		this.storeId = storeId;
	}

	@Override
	public void onResponse(String response) {
		ShopCardParser parser = new ShopCardParser(response);
		parser.parse();
		notifyCallback(parser.getShopCardResult());

	}

	@Override
	public String getRequestUrl() {
		// The endpoint is a path appended after the version path, giving apiBeanUrl, then store/,
		// then v1Path, then user/card/info.
		return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path
				+ "user/card/info";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// The body keys are camelCase, the same four as in the history and store card list
			// requests.
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("storeId", storeId);
			json.put("page", page);
			json.put("pageSize", pageSize);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
