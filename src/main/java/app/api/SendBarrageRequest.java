package app.api;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import app.home.result.InfoResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送弹幕消息
 */
public class SendBarrageRequest extends SessionHttpTask {

    private String message;

    private String deviceNo;

    /**
     * The argument order is deviceNo then message. Both are stored unchanged and sent without a
     * user id or key.
     */
    public SendBarrageRequest(ResponseCallback callback, String deviceNo, String message){
        super(callback);
        this.message = message;
        this.deviceNo = deviceNo;
    }

    @Override
    public void onResponse(String response) {
        InfoResponse resp = new InfoResponse(response);
        resp.parse();
        notifyCallback(resp.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl+"index/"+ServerConfig.v1Path+"sendBarrage";
    }

    @Override
    public String getJson() {
        // If a put throws JSONException, the fields already added are still serialized.
        JSONObject obj = new JSONObject();
        try {
            obj.put("message", message);
            obj.put("deviceNo", deviceNo);
        } catch (JSONException e) {
        }
        return obj.toString();
    }
}
