/*
 * Asks for the details of one device by its number; the body holds device_no and the user id, and
 * CurDeviceInfoParser turns the reply into the result passed to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.CurDeviceInfoParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoRequest extends SessionHttpTask {
    public String deviceNo;

    public DeviceInfoRequest(ResponseCallback callback, String deviceNo) {
        super(callback);
        this.deviceNo = deviceNo;
    }

    @Override
    public void onResponse(String content) {
        CurDeviceInfoParser parser = new CurDeviceInfoParser(content);
        parser.parse();
        notifyCallback(parser.getCurDeviceResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "get_device_info";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null deviceNo leaves
            // device_no out of the body.
            o.put("device_no", deviceNo);
            o.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
