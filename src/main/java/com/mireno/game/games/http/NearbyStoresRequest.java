/*
 * Loads one page of stores near the user. Paging values come from the constructor, while location
 * and user id are read from UserSession when getJson builds the body. StoreListParser turns the
 * reply into the getStoreList() value passed to the callback.
 */
package com.mireno.game.games.http;

import app.parser.StoreListParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取附近门店设备
 */

public class NearbyStoresRequest extends SessionHttpTask {

    /**
     * Public and mutable, so a caller can change page or pageSize after construction, and the next
     * getJson call sends the new values.
     */
    public int page;
    
    public int pageSize;

    /**
     * Arguments come in the order page, then page size, which is the reverse of
     * SpendHistoryRequest, so swapping them sends the page number as the size.
     */
    public NearbyStoresRequest(ResponseCallback callback, int page, int countPerPage) {
        super(callback);
        this.page = page;
        this.pageSize = countPerPage;
    }
    
    @Override
    public void onResponse(String json) {
        StoreListParser parser = new StoreListParser(json);
        parser.parse();
        notifyCallback(parser.getStoreList());
    }

    @Override
    public String getRequestUrl() {
        // No path segment comes before the version path here, and the version path is v3Path
        // rather than v1Path.
        return ServerConfig.apiBeanUrl + ServerConfig.v3Path + "getNearbyStores";
    }

    @Override
    public String getJson() {
        JSONObject obj = new JSONObject();
        try {
            // Latitude and longitude come from static UserSession getters, but the user id comes
            // from the instance, and it is sent under the snake_case key user_id.
            obj.put("latitude", UserSession.getLatitude());
            obj.put("longitude", UserSession.getLongitude());
            obj.put("page", page);
            obj.put("pageSize", pageSize);
            obj.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return obj.toString();
    }
}
