/*
 * Posts to the v1 rollbackStackCoins endpoint for the current user. The body holds only user_id,
 * and no onResponse override is declared.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class RollbackStackCoinsRequest extends SessionHttpTask {
    public int reserved;
    public RollbackStackCoinsRequest(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "rollbackStackCoins";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
