/*
 * Asks the server for the due bills of one of the signed-in user's cards at a store, identified by
 * the store, store card and card detail ids. Unlike the paged store requests, the body uses
 * snake_case keys. The reply is parsed by DueBillParser and passed on through notifyCallback.
 */
package store.request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;
import cardparser.DueBillParser;

import org.json.JSONException;
import org.json.JSONObject;

public class DueBillsTask extends SessionHttpTask{

	/**
	 * The three ids are public and not final, so callers can change them after construction.
	 * getJson sends whatever they hold when the body is built.
	 */
	public int storeId;
	public int storeCardId;
	public int cardDetailId;
	public DueBillsTask(ResponseCallback resCallback, int storeId,
			int storeCardId, int cardDetailId) {
		
		super(resCallback);
		this.storeId = storeId;
		this.storeCardId = storeCardId;
		this.cardDetailId = cardDetailId;
	}

	@Override
	public void onResponse(String response) {
		DueBillParser parser = new DueBillParser(response);
		parser.parse();
		notifyCallback(parser.getDueBillResult());

	}

	@Override
	public String getRequestUrl() {
		// There is no store/ segment here: the path is the version path followed by
		// shopCard/dueBills.
		return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "shopCard/dueBills";
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// user_id is taken from the session at request time, not stored on the task.
			json.put("user_id", UserSession.getInstance().getUserId());
			json.put("store_id", storeId);
			json.put("store_card_id", storeCardId);
			json.put("card_detail_id", cardDetailId);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
