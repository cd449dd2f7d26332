/*
 * Requests one page of all the signed-in user's cards, not limited to a store, and passes
 * UserCardParser's result to the callback.
 */
package store.request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;
import cardparser.UserCardParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCardListTask extends SessionHttpTask {
	private int page;
	private int pageSize;

	public UserCardListTask(ResponseCallback callback, int page, int pageSize) {
		super(callback);
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public void onResponse(String response) {
		UserCardParser parser = new UserCardParser(response);
		parser.parse();
		// The callback receives getUserCardResult only after parse has filled it from the reply.
		notifyCallback(parser.getUserCardResult());

	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path
				+ "user/card/list";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// Unlike the other paged store requests, the body has no storeId; only userId, page
			// and pageSize are sent.
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("page", page);
			json.put("pageSize", pageSize);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
