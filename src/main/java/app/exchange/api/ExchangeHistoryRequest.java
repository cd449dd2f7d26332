/*
 * Requests one page of the user's exchange history for a store. The body carries the page size,
 * store id, page number and session user id under snake_case keys. ExchangeHistoryParser turns the
 * reply into the history list passed to the callback.
 */
package app.exchange.api;

import app.exchange.parser.ExchangeHistoryParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换历史
 */
public class ExchangeHistoryRequest extends SessionHttpTask {
    public int storeId;//店铺id
    public int pageSize;//每页最大条数
    public int page;//当前页码
    public int reserved;

    public ExchangeHistoryRequest(ResponseCallback callback, int storeId, int pageSize, int page) {
        super(callback);
        this.storeId = storeId;
        this.pageSize = pageSize;
        this.page = page;
    }

    @Override
    public void onResponse(String json) {
        ExchangeHistoryParser parser = new ExchangeHistoryParser(json);
        parser.parse();
        notifyCallback(parser.getHistoryList());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getExchangeHistory";
    }

    @Override
    public String getJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("page_size", pageSize);
            json.put("store_id", storeId);
            json.put("page", page);
            // Unlike DrawCodeRequest, no session token is added.
            json.put("user_id",UserSession.getInstance().getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the stack trace is printed and the partly built body is still
        // returned.
        return json.toString();
    }


}
