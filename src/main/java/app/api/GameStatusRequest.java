/*
 * Queries the game status for the current user; the body carries only the user id, and
 * DeviceSlotStatusParser reads the reply into the slot status result given to the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.DeviceSlotStatusParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class GameStatusRequest extends SessionHttpTask {
    public int gameStatus;

    public GameStatusRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(String content) {
        DeviceSlotStatusParser parser = new DeviceSlotStatusParser(content);
        parser.parse();
        notifyCallback(parser.getSlotStatusResult());
    }

    @Override
    public String getRequestUrl() {
        // The endpoint sits directly under the version path, with no module segment before it.
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getGameStatus";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
