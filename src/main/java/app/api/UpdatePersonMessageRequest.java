/*
 * Sends a flag and a notice id for one personal message of the current user to
 * updatePersonMessage. Unlike the other requests, this class declares no onResponse override, so
 * no parser is applied here.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonMessageRequest extends SessionHttpTask {
    public int flag;
    public int noticeId;

    public UpdatePersonMessageRequest(ResponseCallback callback, int flag, int noticeId) {
        super(callback);
        this.flag = flag;
        this.noticeId = noticeId;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "updatePersonMessage";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            // flag and notice_id are sent as given, with no check on their values.
            o.put("flag", flag);
            o.put("notice_id", noticeId);
            o.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
