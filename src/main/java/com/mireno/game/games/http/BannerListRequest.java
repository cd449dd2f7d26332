/*
 * Fetches the banner list: getRequestUrl builds the endpoint from ServerConfig parts, getJson
 * builds a body that holds only the current user's id, and onResponse runs the reply text through
 * BannerListParser and passes getBannerData() to the callback given to the constructor.
 */
package com.mireno.game.games.http;

import app.parser.BannerListParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广告列表Reqeust
 */
public class BannerListRequest extends SessionHttpTask {

    public BannerListRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public String getRequestUrl() {
        // The "index/" segment comes before the version path here, while some sibling requests put
        // "store/" there and some put nothing.
        return ServerConfig.apiBeanUrl + "index/" + ServerConfig.v1Path + "getBannerList";
    }

    @Override
    public void onResponse(String json) {
        BannerListParser parser = new BannerListParser(json);
        parser.parse();
        notifyCallback(parser.getBannerData());
    }

    @Override
    public String getJson() {
        JSONObject obj = new JSONObject();

        try {
            // The id is read from the UserSession singleton each time the body is built, not when
            // the request object is created.
            obj.put("userId", UserSession.getInstance().getUserId());

        } catch (JSONException e) {
        }
        return obj.toString();
    }

}
