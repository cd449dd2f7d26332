/*
 * Loads one page of records filtered by activity and store; the body holds page, pageSize,
 * activityId, storeId and the user id under userId, and ConsumeRecordListParser turns the reply
 * into the consume list result for the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.ConsumeRecordListParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class RecRecordRequest extends SessionHttpTask {
    public int page;
    public int pageSize;
    public int activityId;
    public int storeId;

    /**
     * All four numbers are stored unchanged and sent as ints; the filter values are always present
     * in the body, even when zero.
     */
    public RecRecordRequest(ResponseCallback callback, int page, int pageSize, int activityId, int storeId) {
        super(callback);
        this.page = page;
        this.pageSize = pageSize;
        this.activityId = activityId;
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String content) {
        ConsumeRecordListParser parser = new ConsumeRecordListParser(content);
        parser.parse();
        notifyCallback(parser.getConsumeListResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getRecRecord";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("pageSize", pageSize);
            json.put("activityId", activityId);
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
