/*
 * Requests one page of the signed-in user's card history at a given store and hands the parsed
 * result to the callback. The constructor fixes the page, page size and store id. getJson adds the
 * user id from UserSession when the body is built, and onResponse runs CardConsumeParser over the
 * reply.
 */
package store.request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;
import cardparser.CardConsumeParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CardHistoryTask extends SessionHttpTask {
	private int page;
	private int pageSize;
	private int storeId;

	public CardHistoryTask(ResponseCallback callback, int page, int pageSize,
			int storeId) {
		super(callback);
		this.page = page;
		this.pageSize = pageSize;
		this.storeId = storeId;
	}

	@Override
	public void onResponse(String response) {
		// Uses the same parser and result type as ConsumeHistoryTask, so callers of either request
		// get the same shape of result.
		CardConsumeParser parser = new CardConsumeParser(response);
		parser.parse();
		notifyCallback(parser.getConsumeResult());

	}

	@Override
	public String getRequestUrl() {
		// The store/ segment goes before the version path, unlike in the app update request.
		return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path
				+ "queryuserCardHistory";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// The user id is read from the session each time the body is built, not when the task
			// is created.
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("storeId", storeId);
			json.put("page", page);
			json.put("pageSize", pageSize);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
