/*
 * Requests one page of the current user's exchange records. The constructor's paging values are
 * sent as page_num and page_size together with the session user id. The reply is parsed by
 * ExchangeRecordParser before its exchange result reaches the callback.
 */
package app.api2;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.response.ExchangeRecordParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的兑换记录请求接口
 */
public class MineExchangeLogRequest extends SessionHttpTask {
    public int pageNum;
    public int pageSize;
    public MineExchangeLogRequest(ResponseCallback callback, int pageNum, int pageSize) {
        super(callback);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String response) {
        ExchangeRecordParser parser = new ExchangeRecordParser(response);
        parser.parse();
        notifyCallback(parser.getExchangeResult());
    }

    @Override
    public String getRequestUrl() {
        // Unlike the charge-log path, this one puts "user/" between apiBeanUrl and v1Path.
        return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path +"mineExchangeLog";
    }

    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("page_num", pageNum);
            object.put("page_size", pageSize);
            object.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
