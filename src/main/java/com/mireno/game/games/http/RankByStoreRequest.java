/*
 * Requests the ranking for one store. The body is RankAllRequest's body plus a "type" key, it goes
 * to a "store/" endpoint, and the reply is parsed the same way by RankParser, with getRankData()
 * passed to the callback.
 */
package com.mireno.game.games.http;

import app.parser.RankParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  根据具体门店获取排行榜信息请求
 */
public class RankByStoreRequest extends SessionHttpTask {

    public int      storeId;

    public String   rangeType;

    public int      type;

    public int      extraParam;

    public int      extraCount;

    public int      extraValue;

    public int      isHistory;

    /**
     * Besides the fields RankAllRequest takes, this takes a type int that is sent unchanged. The
     * other int fields are not set here.
     */
    public RankByStoreRequest(ResponseCallback callback, int store_id, String range_type,
                              int type, int isHistory) {
        super(callback);
        this.storeId = store_id;
        this.rangeType = range_type;
        this.type = type;
        this.isHistory = isHistory;
    }

    @Override
    public void onResponse(String json) {
        RankParser parser = new RankParser(json);
        parser.parse();
        notifyCallback(parser.getRankData());
    }

    @Override
    public String getRequestUrl() {
        // The endpoint name ends in "showRankByStoreid" with a lowercase "id", and the URL is
        // built from that exact text.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "showRankByStoreid";
    }

    @Override
    public String getJson() {
        JSONObject jsonObject = new JSONObject();
        try {
        // userId is read from the session when the body is built. The store id goes out as
        // store_id, next to camelCase keys such as rangeType and isHistory.
        jsonObject.put("userId", UserSession.getInstance().getUserId());
        jsonObject.put("rangeType", this.rangeType);
        jsonObject.put("store_id", this.storeId);
        jsonObject.put("type", this.type);
        jsonObject.put("isHistory", this.isHistory);

        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }
}
