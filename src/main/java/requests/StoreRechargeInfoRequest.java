/*
 * A session request that sends one store id and the current user id as JSON to the store
 * getStoreRechargeInfo endpoint.
 */
package requests;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * Asks for what the recharge screen of one store offers.
 */
public class StoreRechargeInfoRequest extends SessionHttpTask {

    public int storeId;

    public StoreRechargeInfoRequest(ResponseCallback callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getStoreRechargeInfo";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // Keys here are camelCase (storeId, userId), unlike the snake_case keys of the
            // position request.
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
