/*
 * Asks the store getLotteryCountById endpoint for the lottery count tied to a charge amount at a
 * store. The data that LotteryParser extracts from the reply is passed to the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.LotteryParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryCountRequest extends SessionHttpTask {

    private int storeId;
    private double chargeAmount;

    public LotteryCountRequest(ResponseCallback responseCallback, int storeId, double chargeAmount) {
        super(responseCallback);
        this.storeId = storeId;
        this.chargeAmount = chargeAmount;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getLotteryCountById";
    }

    @Override
    public void onResponse(String data) {
        LotteryParser parser = new LotteryParser(data);
        parser.parse();
        notifyCallback(parser.getLotteryData());
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("store_id", storeId);
            // JSONObject rejects NaN or infinite doubles with JSONException. The catch then
            // returns a body holding only store_id, because user_id is never reached.
            json.put("chargeAmount", chargeAmount);
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {

        }
        return json.toString();
    }
}
