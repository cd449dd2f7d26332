/*
 * Sends a reStackCoins call for one slot of one device: the body carries the user id, deviceId,
 * deviceNo and slotNum, and CouponStatusResponse parses the reply, whose result goes to the
 * callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.CouponStatusResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ReStackCoinsRequest extends SessionHttpTask {
    /**
     * The device is sent both as a numeric id and as a number string, each taken unchanged from
     * the constructor.
     */
    private int deviceId;
    private String deviceNo;
    private int slotNum;

    public ReStackCoinsRequest(ResponseCallback callback, int deviceId, String deviceNo, int slotNum) {
        super(callback);
        this.deviceId = deviceId;
        this.deviceNo = deviceNo;
        this.slotNum = slotNum;
    }

    @Override
    public void onResponse(String content) {
        CouponStatusResponse response = new CouponStatusResponse(content);
        response.parse();
        notifyCallback(response.getResponse());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v1Path + "reStackCoins";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", UserSession.getInstance().getUserId());
            json.put("deviceId", deviceId);
            json.put("deviceNo", deviceNo);
            json.put("slotNum", slotNum);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
