/*
 * Sends the activity id and session user id to the sharePush endpoint under store. The callback
 * gets only a BaseResponse carrying the error code and message, since ResultParser reads no
 * payload.
 */
package requests;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;
import parsers.ResultParser;

public class SharePushRequest extends SessionHttpTask {

    public int activityId;

    public SharePushRequest(ResponseCallback callback, int activityId) {
        super(callback);
        this.activityId = activityId;
    }

    @Override
    public void onResponse(String responseString) {
        ResultParser parser = new ResultParser(responseString);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "sharePush";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        // The user id is read from the session when getJson runs, not at construction. A
        // JSONException is ignored and the partial body is still returned.
        try {
            json.put("activityId", activityId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
            // ignore
        }
        return json.toString();
    }
}
