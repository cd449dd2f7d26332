/*
 * Asks for the jackpot of one store and activity. The two ids are fixed at construction and go
 * into the JSON body, the endpoint sits under the "store/" segment, and PeriodMoneyParser turns
 * the reply into the getPeriodMoney() value passed to the callback.
 */
package com.mireno.game.games.http;

import app.parser.PeriodMoneyParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据门店和活动获取奖池信息请求
 */
public class JackpotRequest extends SessionHttpTask {

    private int storeId;

    private int activityId;

    /**
     * Takes snake_case parameters but keeps them in fields that getJson sends under the camelCase
     * keys storeId and activityId.
     */
    public JackpotRequest(ResponseCallback callback, int store_id, int activity_id) {
        super(callback);
        this.storeId = store_id;
        this.activityId = activity_id;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getJackPortById";
    }

    @Override
    public void onResponse(String json) {
        PeriodMoneyParser parser = new PeriodMoneyParser(json);
        parser.parse();
        this.notifyCallback(parser.getPeriodMoney());
    }

    @Override
    public String getJson() {
        JSONObject jsonObj = new JSONObject();
        // Unlike most sibling requests, no user id is sent. If put throws JSONException, the body
        // keeps the keys added before it and is still returned.
        try {
            jsonObj.put("storeId", this.storeId);
            jsonObj.put("activityId", this.activityId);
            
        } catch (JSONException e) {
        }
        return jsonObj.toString();
    }
}
