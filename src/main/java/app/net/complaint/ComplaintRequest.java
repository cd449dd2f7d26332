/*
 * Sends a complaint about a store device slot as a session HTTP task. The constructor captures the
 * ids and the complaint text, and getJson turns them into the request body sent to the
 * complaintSeizor endpoint. onResponse reduces the reply to an error code and message and passes
 * them to the callback.
 */
package app.net.complaint;

import app.net.parser.DefaultResponseParser;
import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉请求
 */
public class ComplaintRequest extends SessionHttpTask {
    public int reserved1, reserved2;

    public int complaintorUserId;
    public int storeId;
    public int deviceId;
    public int slotNum;
    public String complaintInfo;

    public ComplaintRequest(ResponseCallback callback, int storeId, int complaintorUserId, int deviceId, int slotNum, String complaintInfo) {
        super(callback);

        this.storeId = storeId;
        this.complaintorUserId = complaintorUserId;
        this.deviceId = deviceId;
        this.slotNum = slotNum;
        this.complaintInfo = complaintInfo;
    }

    @Override
    public void onResponse(String response) {
        // Only the error code and message are read from the reply; parse has to run before
        // getResult, or the callback gets an empty BaseResponse.
        DefaultResponseParser parser = new DefaultResponseParser(response);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "complaintSeizor";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("complaintor_user_id",complaintorUserId);
            json.put("store_id",storeId);
            // The reporting user's id is read from the session when the body is built, not when
            // the request is constructed.
            json.put("user_id", UserSession.getInstance().getUserId());
            json.put("device_id",deviceId);
            json.put("slot_num",slotNum);
            // complaintInfo is sent under a camelCase key, unlike the snake_case keys above.
            json.put("complaintInfo",complaintInfo);
        } catch (JSONException e) {

        }
        return json.toString();
    }


}
