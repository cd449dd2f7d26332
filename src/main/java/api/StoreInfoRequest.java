/*
 * Request task for the user's account in one store: the store id given to the constructor is sent
 * with the session's user id to the store endpoint.
 */
package api;

import com.cyneno.RequestCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.mireno.game.exchange.http.bean.StoreInfo;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * Asks for the user's account in one store.
 */
public class StoreInfoRequest extends SessionHttpTask {

    public int storeId;

    public StoreInfoRequest(RequestCallback<StoreInfo> callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getStoreInfo";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // An int, so it always goes into the JSON as a number; 0 is sent as it is, not left
            // out.
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
