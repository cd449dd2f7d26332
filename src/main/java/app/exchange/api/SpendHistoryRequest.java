/*
 * Sends the user id, store id and session token to the spendHistoryByStoreId endpoint. The object
 * built by StoreDetailParser from the reply is passed to the callback.
 */
package app.exchange.api;

import app.exchange.parser.StoreDetailParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询当前用户消耗币
 */
public class SpendHistoryRequest extends SessionHttpTask {
    public int storeId;//店铺id

    @Override
    public String getRequestUrl() {
        // No "store/" prefix here, unlike the type, gift and online-exchange requests.
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "spendHistoryByStoreId";
    }

    public SpendHistoryRequest(ResponseCallback callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String json) {
        StoreDetailParser parser = new StoreDetailParser(json);
        parser.parse();
        notifyCallback(parser.getStoreDetail());
    }

    @Override
    public String getJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("userId", UserSession.getInstance().getUserId());
            json.put("storeId", storeId);
            // The token is sent along with the user id, as in DrawCodeRequest; the history and
            // gift requests send no token.
            json.put("token", UserSession.getInstance().getToken());
        } catch (JSONException e) {
            //do nothing
        }
        return json.toString();
    }
}
