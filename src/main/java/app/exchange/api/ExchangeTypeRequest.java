/*
 * Asks the server for a store's exchange types, sending only the store id. The list built by
 * ExchangeTypeParser is passed to the callback.
 */
package app.exchange.api;

import app.exchange.parser.ExchangeTypeParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询当前店铺的兑换类型
 */
public class ExchangeTypeRequest extends SessionHttpTask {
    public int storeId;//店铺id

    @Override
    public String getRequestUrl() {
        // Unlike the draw-code and history requests, this path puts "store/" in front of the v1
        // segment.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getExchangeType";
    }

    public ExchangeTypeRequest(ResponseCallback callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String json) {
        ExchangeTypeParser parser = new ExchangeTypeParser(json);
        parser.parse();
        notifyCallback(parser.getExchangeTypeList());
    }

    @Override
    public String getJson() {
        final JSONObject json = new JSONObject();
        try {
            // The key here is camelCase storeId, while the history request uses store_id.
            json.put("storeId", storeId);
        } catch (JSONException e) {
            //do nothing
        }
        return json.toString();
    }
}
