package app.api;

import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;
import app.home.result.ConfigResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备堆币
 */
public class StackVirtualCoinsRequest extends SessionHttpTask {

    public CurDeviceInformationInfo deviceInfo;
    public int coinsCount;
    /**
     * deviceInfo must be non-null by the time getJson runs. A NullPointerException there is not a
     * JSONException, so the catch below does not absorb it.
     */
    public StackVirtualCoinsRequest(ResponseCallback callback, CurDeviceInformationInfo deviceInfo, int coinsCount) {
        super(callback);

        this.coinsCount = coinsCount;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onResponse(String response) {
        ConfigResponse resp = new ConfigResponse(response);
        resp.parse();
        notifyCallback(resp.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v1Path + "/stackVirtualCoins";
    }

    @Override
    public String getJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", UserSession.getInstance().getUserId());
            obj.put("storeId", deviceInfo.getStore_id());
            obj.put("slotNum", deviceInfo.getSlot_num());
            obj.put("deviceId", deviceInfo.getDevice_id());
            obj.put("coinsCount", coinsCount);
            // Only userId, deviceId and coinsCount are signed; storeId and slotNum are not. For
            // example, user 12, device "ab" and count 5 give "12:ab:5".
            String src = UserSession.getInstance().getUserId() + ":" + deviceInfo.getDevice_id() + ":" + coinsCount;
            // The source string is uppercased before hashing, so "12:ab:5" is digested as
            // "12:AB:5". The withdraw request instead uppercases the digest.
            String key = AndroidUtil.md5(src.toUpperCase());
            obj.put("validateStr", key);
        } catch (JSONException e) {
        }
        return obj.toString();
    }
}
