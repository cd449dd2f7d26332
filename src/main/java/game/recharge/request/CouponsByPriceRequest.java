/*
 * Asks the v2 getCouponsByPrice endpoint for coupons matching a price in a store for the current
 * user. The reply is parsed with CouponListParser, and the coupon data goes to the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.CouponListParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponsByPriceRequest extends SessionHttpTask {

    /**
     * Kept as text, so the JSON carries price as a string, not a number.
     */
    public String price;
    public int storeId;

    public CouponsByPriceRequest(ResponseCallback responseCallback, String price, int storeId) {
        super(responseCallback);
        this.price = price;
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String data) {
        CouponListParser parser = new CouponListParser(data);
        parser.parse();
        notifyCallback(parser.getCouponData());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v2Path + "getCouponsByPrice";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // A null price makes put drop the key rather than store a null value.
            json.put("price", price);
            json.put("storeId", storeId);
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
