/*
 * Fetches the current user's flow records from the v1 getMyStuckCoins endpoint. The body carries
 * only user_id, and FlowRecordParser turns the reply into the flow records that feed the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.FlowRecordParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStuckCoinsRequest extends SessionHttpTask {
    public MyStuckCoinsRequest(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getMyStuckCoins";
    }

    @Override
    public void onResponse(String data) {
        FlowRecordParser parser = new FlowRecordParser(data);
        parser.parse();
        notifyCallback(parser.getFlowRecords());
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // The user id comes from the session each time getJson is called.
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {

        }
        return json.toString();
    }
}
