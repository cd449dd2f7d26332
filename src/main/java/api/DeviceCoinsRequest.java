/*
 * Request task for one machine's coin choices. The constructor keeps the machine number,
 * getRequestUrl names the device endpoint, and getJson pairs that number with the session's user
 * id.
 */
package api;

import com.cyneno.RequestCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.mireno.game.home.http.bean.DeviceCoinsInfo;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * Asks for the coin choices of one machine.
 */
public class DeviceCoinsRequest extends SessionHttpTask {

    public String deviceNo;

    public DeviceCoinsRequest(RequestCallback<DeviceCoinsInfo> callback, String deviceNo) {
        super(callback);
        this.deviceNo = deviceNo;
    }

    @Override
    public String getRequestUrl() {
        // Built from ServerConfig on every call, so a changed base url or version path applies to
        // the next request.
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v1Path + "getDeviceCoins";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // A null deviceNo makes JSONObject drop the key instead of sending null.
            json.put("deviceNo", deviceNo);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
