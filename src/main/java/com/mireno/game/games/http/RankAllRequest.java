/*
 * Requests the ranking across all stores. Store id, range type and history flag are set at
 * construction and sent with the current user's id. The reply goes through RankParser, and
 * getRankData() goes to the callback, which is the same parsing as RankByStoreRequest.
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
 * 获取所有门店排行榜信息请求
 */
public class RankAllRequest extends SessionHttpTask {

    public int      storeId;

    public String   rangeType;

    public int      isHistory;

    public int      extraParam;

    public int      extraOption;

    public int      extraCount;

    public int      extraValue;

    /**
     * Sets only storeId, rangeType and isHistory. isHistory is an int and is sent as given, with
     * no range check.
     */
    public RankAllRequest(ResponseCallback callback, int store_id, String range_type,
                        int isHistory) {
        super(callback);
        this.storeId = store_id;
        this.rangeType = range_type;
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
        // Only the version path comes before the endpoint name, while RankByStoreRequest adds
        // "store/" before it.
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "showRankAll";
    }

    @Override
    public String getJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body has exactly four keys in mixed styles: userId and rangeType in camelCase,
            // store_id in snake_case. A null rangeType makes put remove that key, so it is left
            // out of the body.
            jsonObject.put("userId", UserSession.getInstance().getUserId());
            jsonObject.put("rangeType", this.rangeType);
            jsonObject.put("store_id", this.storeId);
            jsonObject.put("isHistory", this.isHistory);
            
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }
}
