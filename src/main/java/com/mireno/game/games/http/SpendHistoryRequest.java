/*
 * Queries one page of the user's spend history. The body carries paging, user id, session token
 * and location, and the reply is parsed by CityListParser, whose getCityData() result goes to the
 * callback.
 */
package com.mireno.game.games.http;

import app.parser.CityListParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消费历史查询
 */
public class SpendHistoryRequest extends SessionHttpTask {

    public int pageSize;

    public int page;

    /**
     * Arguments come in the order page size, then page number, the reverse of NearbyStoresRequest.
     */
    public SpendHistoryRequest(ResponseCallback callback, int countPerPage, int page) {
        super(callback);
        this.pageSize = countPerPage;
        this.page = page;
    }

    @Override
    public String getRequestUrl() {
        // The endpoint is under "store/" and uses v1Path.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "spendHistory";
    }

    @Override
    public void onResponse(String json) {
        CityListParser parser = new CityListParser(json);
        parser.parse();
        notifyCallback(parser.getCityData());
    }

    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", UserSession.getInstance().getUserId());
            object.put("pageSize", this.pageSize);
            object.put("page", this.page);
            // The session token goes into the body itself, along with userId, and both are read
            // from the UserSession instance at build time.
            object.put("token", UserSession.getInstance().getToken());
            object.put("longitude", UserSession.getLongitude());
            object.put("latitude", UserSession.getLatitude());
        } catch (JSONException e) {

        }
        return object.toString();
    }
}
