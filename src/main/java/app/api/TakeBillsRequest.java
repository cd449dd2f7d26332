/*
 * Creates a payment order for coins on a device slot at a store. The constructor takes ten values
 * in an order that differs from the field order, so callers must pass storeId before deviceId and
 * type. getJson sends all of them with the user id, and PayOrderResponse parses the reply into the
 * result for the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.PayOrderResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeBillsRequest extends SessionHttpTask {
    private int type;
    private int deviceId;
    private int coins;
    /**
     * money is a String and is sent as text, while coins and leastCoins are ints.
     */
    private String money;
    private int slotNum;
    private int storeId;
    private String deviceNo;
    private String devTypeName;
    private int comboId;
    private int leastCoins;

    public TakeBillsRequest(ResponseCallback callback, int storeId, int deviceId, int type, int coins, String money, int slotNum, String deviceNo, String devTypeName, int comboId, int leastCoins) {
        super(callback);
        this.storeId = storeId;
        this.type = type;
        this.deviceId = deviceId;
        this.coins = coins;
        this.money = money;
        this.slotNum = slotNum;
        this.deviceNo = deviceNo;
        this.devTypeName = devTypeName;
        this.comboId = comboId;
        this.leastCoins = leastCoins;
    }

    @Override
    public void onResponse(String content) {
        PayOrderResponse response = new PayOrderResponse(content);
        response.parse();
        notifyCallback(response.getResponse());
    }

    @Override
    public String getRequestUrl() {
        // This is the only request in these files built on the v2 version path; the others use v1.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v2Path + "takeBills";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // Every field goes in even when zero or empty, but a null String drops its key, since
            // JSONObject.put with null removes the mapping.
            json.put("userId", UserSession.getInstance().getUserId());
            json.put("storeId", storeId);
            json.put("deviceId", deviceId);
            json.put("money", money);
            json.put("type", type);
            json.put("coins", coins);
            json.put("slotNum", slotNum);
            json.put("deviceNo", deviceNo);
            json.put("devTypeName", devTypeName);
            json.put("comboId", comboId);
            json.put("leastCoins", leastCoins);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
