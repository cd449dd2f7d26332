/*
 * Requests one page of red packets for an activity and store; page, pageSize, activityId, storeId
 * and user id form the body, and ConsumeListResponse parses the reply into the result passed to
 * notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.ConsumeListResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketsRequest extends SessionHttpTask {
    public int page;
    public int pageSize;
    public int activityId;
    public int storeId;

    public RedPacketsRequest(ResponseCallback callback, int page, int pageSize, int activityId, int storeId) {
        super(callback);
        this.page = page;
        this.pageSize = pageSize;
        this.activityId = activityId;
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String content) {
        ConsumeListResponse response = new ConsumeListResponse(content);
        response.parse();
        notifyCallback(response.getResponse());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getRedPackets";
    }

    @Override
    public String getJson() {
        // The body has the same five fields as RecRecordRequest, but it goes to getRedPackets and
        // a different response class reads the reply.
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
