/*
 * Requests a device time token for the current user. The body carries only the session's user id,
 * and the reply goes through ValiCodeParser, whose result is handed to the callback.
 */
package app.api2;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.response.ValiCodeParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获设备终端时间链接token
 */
public class DeviceTimeTokenRequest extends SessionHttpTask {
    public DeviceTimeTokenRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        ValiCodeParser parser = new ValiCodeParser(response);
        parser.parse();
        notifyCallback(parser.getValiCodeResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getDeviceTimeToken";
    }
    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            // user_id is read from UserSession at the moment the body is built, so it follows
            // whichever user is in the session then.
            object.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
