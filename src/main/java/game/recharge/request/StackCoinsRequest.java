/*
 * Submits a coin-stacking request for one device slot to the device v2 stack_coins endpoint. Every
 * value passed to the constructor besides the callback is stored in a field. getJson sends those
 * values together with the session user id. onResponse runs FlowNoParser on the reply and passes
 * its flow number data to the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.FlowNoParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class StackCoinsRequest extends SessionHttpTask {

    public int slotNum;
    public int deviceId;
    public int coinsCount;
    public String validateStr;
    public int forceStackinFlag;
    public String seizeCode;
    public int deviceType;
    public int reserved;

    public StackCoinsRequest(ResponseCallback responseCallback, int slotNum, int deviceId, int coinsCount, String validateStr, int forceStackinFlag, String seizeCode, int deviceType) {
        super(responseCallback);
        this.slotNum = slotNum;
        this.deviceId = deviceId;
        this.coinsCount = coinsCount;
        this.validateStr = validateStr;
        this.forceStackinFlag = forceStackinFlag;
        this.seizeCode = seizeCode;
        this.deviceType = deviceType;
    }

    @Override
    public void onResponse(String data) {
        FlowNoParser parser = new FlowNoParser(data);
        parser.parse();
        notifyCallback(parser.getFlowNoData());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v2Path + "stack_coins";
    }

    @Override
    public String getJson() {

        JSONObject json = new JSONObject();
        try {
            // Keys are snake case except deviceType, which the endpoint receives exactly as
            // written.
            json.put("user_id",UserSession.getInstance().getUserId());
            json.put("slot_num",slotNum);
            json.put("device_id",deviceId);
            json.put("coins_count",coinsCount);
            // A null validateStr or seizeCode is left out of the body, because JSONObject.put with
            // null removes the key.
            json.put("validate_str",validateStr);
            json.put("force_stackin_flag",forceStackinFlag);
            json.put("seize_code",seizeCode);
            json.put("deviceType",deviceType);

        } catch (JSONException e) {
        }

        return json.toString();
    }
}
