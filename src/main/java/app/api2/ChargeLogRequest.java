/*
 * Fetches one page of the current session user's recharge records. getJson combines the caller's
 * page and pageSize with the user id from UserSession, and getRequestUrl names the chargeLog path.
 * onResponse runs the raw reply through PayRecordParser and passes its record result to the
 * callback.
 */
package app.api2;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.response.PayRecordParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值记录的请求接口
 */
public class ChargeLogRequest extends SessionHttpTask {
    /**
     * getJson reads these public fields when it runs, not at construction, so changing them before
     * the body is built changes what is sent.
     */
    public int page;
    public int pageSize;

    public ChargeLogRequest(ResponseCallback callback, int page, int pageSize) {
        super(callback);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String response) {
        PayRecordParser parser = new PayRecordParser(response);
        parser.parse();
        notifyCallback(parser.getRecordResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "chargeLog";
    }

    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            // The paging keys here are camelCase page and pageSize, unlike the snake_case
            // page_num/page_size and page_no/page_size sent by the exchange and spend requests.
            object.put("page",page);
            object.put("pageSize",pageSize);
            object.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
