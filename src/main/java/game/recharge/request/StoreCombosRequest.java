/*
 * Loads a store's combos for the current user from the store v2 getStoreCombos endpoint.
 * RechargeParser reads the reply, and its recharge data is passed to the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.RechargeParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreCombosRequest extends SessionHttpTask {
    public int storeId;

    public StoreCombosRequest(ResponseCallback responseCallback, int storeId) {
        super(responseCallback);
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String data) {
        RechargeParser parser = new RechargeParser(data);
        parser.parse();
        notifyCallback(parser.getRechargeData());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v2Path + "getStoreCombos";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // Keys here are camel case storeId and userId, unlike the user_id used by most other
            // requests in this package.
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
