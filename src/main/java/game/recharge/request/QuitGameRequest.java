/*
 * Sends the current user's user_id, slot_num and device_no to the v1 quit_game endpoint. No
 * onResponse override is declared.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class QuitGameRequest extends SessionHttpTask {
    public int slotNum;
    public String deviceNo;
    public int reserved;
    public QuitGameRequest(ResponseCallback responseCallback, int slotNum, String deviceNo) {
        super(responseCallback);
        this.slotNum = slotNum;
        this.deviceNo = deviceNo;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "quit_game";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserSession.getInstance().getUserId());
            json.put("slot_num", slotNum);
            // A null deviceNo is not sent as null, because JSONObject.put with a null value
            // removes the key.
            json.put("device_no", deviceNo);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
