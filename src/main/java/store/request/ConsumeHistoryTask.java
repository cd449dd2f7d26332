/*
 * Requests one page of the signed-in user's consumption history at a store, using the same page,
 * pageSize and storeId fields as CardHistoryTask. The reply goes through CardConsumeParser and
 * getConsumeResult to the callback, so both history requests deliver the same result type.
 */
package store.request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;
import cardparser.CardConsumeParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeHistoryTask extends SessionHttpTask {

	private int page;
	private int pageSize;
	private int storeId;

	public ConsumeHistoryTask(ResponseCallback callback, int page,
			int pageSize, int storeId) {
		super(callback);
		this.page = page;
		this.pageSize = pageSize;
		this.storeId = storeId;
	}

	@Override
	public void onResponse(String response) {
		CardConsumeParser parser = new CardConsumeParser(response);
		parser.parse();
		notifyCallback(parser.getConsumeResult());

	}

	@Override
	public String getRequestUrl() {
		// Differs from the card history request only in this endpoint name.
		return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path
				+ "queryUserConsumeHistory";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// userId comes from the UserSession singleton at request time. page and pageSize are
			// sent as given, with no check for zero or negative values.
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("storeId", storeId);
			json.put("page", page);
			json.put("pageSize", pageSize);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
