/*
 * Requests one page of the user's spend records for a given operation type. The paging and type
 * values go into the body with the session user id, and the request goes to the device
 * spendLogByuserId path. DeviceSlotParser turns the reply into the device result given to the
 * callback.
 */
package app.api2;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.response.DeviceSlotParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户兑换记录
 */
public class SpendLogRequest extends SessionHttpTask {
    public int pageNo;
    public int pageSize;
    /**
     * Sent unchanged as optType. This class gives no meaning to its values.
     */
    public int optType;

    public SpendLogRequest(ResponseCallback callback, int pageNo, int pageSize, int optType) {
        super(callback);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.optType = optType;
    }

    @Override
    public void onResponse(String response) {
        DeviceSlotParser parser = new DeviceSlotParser(response);
        parser.parse();
        notifyCallback(parser.getDeviceResult());
    }

    @Override
    public String getRequestUrl() {
        // Here the "device/" segment comes before v1Path.
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v1Path + "spendLogByuserId";
    }

    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("page_no", pageNo);
            object.put("page_size", pageSize);
            object.put("optType", optType);
            object.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
