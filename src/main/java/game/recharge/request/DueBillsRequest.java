/*
 * Requests the bill for a coin combo at a store through the v3 dueBills endpoint. The body is
 * built from the DeviceCombosBean given at construction, plus the session user and the store.
 * BargainCouponParser reads the reply, and its bargain data goes to the callback.
 */
package game.recharge.request;

import com.mireno.game.home.http.bean.DeviceCombosBean;
import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.BargainCouponParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class DueBillsRequest extends SessionHttpTask {
    public int storeId;
    /**
     * Must be non-null when getJson runs. A null combo throws NullPointerException, which the
     * JSONException handler does not catch.
     */
    public DeviceCombosBean combo;

    public DueBillsRequest(ResponseCallback responseCallback, int storeId, DeviceCombosBean combo) {
        super(responseCallback);
        this.storeId = storeId;
        this.combo = combo;
    }

    @Override
    public void onResponse(String data) {
        BargainCouponParser parser = new BargainCouponParser(data);
        parser.parse();
        notifyCallback(parser.getBargainData());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v3Path + "dueBills";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("money", this.combo.getCombosMoney());
            json.put("coins", this.combo.getCombosCoins());
            json.put("comboId", this.combo.getCombosId());
            json.put("user_id", UserSession.getInstance().getUserId());
            json.put("store_id", storeId);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
