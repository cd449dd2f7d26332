/*
 * A SessionHttpTask whose URL and JSON body come from the overrides here. The constructor hands
 * the callback to the superclass and stores the slot, device, payment and code values, which
 * getJson serialises with the current user id from UserSession.
 */
package coinapi;

import com.cyneno.RequestCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.mireno.game.receiver.http.bean.CoinPutResult;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * Puts coins from the user's account into one slot of a machine.
 */
public class PutCoinRequest extends SessionHttpTask {

    public int slotNum;
    public int deviceId;
    public int payType;
    public String sign;
    public int codeType;
    public String code;
    public int duiCoinMode;

    public PutCoinRequest(RequestCallback<CoinPutResult> callback, int slotNum, int deviceId, int payType,
            String sign, int codeType, String code, int duiCoinMode) {
        super(callback);
        this.slotNum = slotNum;
        this.deviceId = deviceId;
        this.payType = payType;
        this.sign = sign;
        this.codeType = codeType;
        this.code = code;
        this.duiCoinMode = duiCoinMode;
    }

    @Override
    public String getRequestUrl() {
        // The URL joins the base, "device/", the version segment and putCoins.
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v1Path + "putCoins";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // The user id is read each time getJson runs, not kept from the constructor.
            json.put("user_id", UserSession.getInstance().getUserId());
            json.put("slot_num", slotNum);
            json.put("device_id", deviceId);
            json.put("pay_type", payType);
            // The sign goes out under the key validate_str.
            json.put("validate_str", sign);
            json.put("code_type", codeType);
            json.put("code", code);
            json.put("dui_coin_mode", duiCoinMode);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
