/*
 * Fetches one page of the cards offered at a store for the signed-in user and delivers the
 * CardMealParser result through the callback. page, pageSize and storeId are fixed by the
 * constructor. getJson sends them with the session user id.
 */
package store.request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;
import cardparser.CardMealParser;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreCardListTask extends SessionHttpTask {
	private int page;
	private int pageSize;
	private int storeId;

	public StoreCardListTask(ResponseCallback callback, int page, int pageSize,
			int storeId) {
		super(callback);
		this.page = page;
		this.pageSize = pageSize;
		this.storeId = storeId;
	}

	@Override
	public void onResponse(String response) {
		// parse must run before getMealResult, so the callback receives the result filled from the
		// reply.
		CardMealParser parser = new CardMealParser(response);
		parser.parse();
		notifyCallback(parser.getMealResult());

	}

	@Override
	public String getRequestUrl() {
		// queryCardList4Store sits under the store/ prefix, like the other store requests.
		return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path
				+ "queryCardList4Store";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("storeId", storeId);
			json.put("page", page);
			json.put("pageSize", pageSize);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
