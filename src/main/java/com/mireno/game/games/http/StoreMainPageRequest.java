/*
 * Loads the detail page for one store. The store id set at construction is sent with the user id
 * and location from UserSession, and StoreDetailParser turns the reply into the
 * getStoreDetailData() value passed to the callback.
 */
package com.mireno.game.games.http;

import app.parser.StoreDetailParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**门店主页详情请求
 *
 */
public class StoreMainPageRequest extends SessionHttpTask {

    public int storeId;

    public StoreMainPageRequest(ResponseCallback callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public String getRequestUrl() {
        // "store/" is combined with v3Path here, while the other "store/" requests in this package
        // use v1Path.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v3Path + "storeMainPage";
    }

    @Override
    public void onResponse(String json) {
        StoreDetailParser parser = new StoreDetailParser(json);
        parser.parse();
        notifyCallback(parser.getStoreDetailData());
    }

    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            // Keys are snake_case user_id and store_id, unlike the camelCase userId in the rank
            // and history requests.
            object.put("user_id", UserSession.getInstance().getUserId());
            object.put("store_id", storeId);
            object.put("longitude", UserSession.getLongitude());
            object.put("latitude", UserSession.getLatitude());
        } catch (JSONException e) {

        }
        return object.toString();
    }
}
