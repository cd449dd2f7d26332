/*
 * Sends an online exchange for one gift at a store with a given coupon count. The body holds the
 * store id, coupon count, gift id and session user id. The result from MsgTypeParser is passed to
 * the callback.
 */
package app.exchange.api;

import app.exchange.parser.MsgTypeParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线兑换
 */
public class OnlineExchangeRequest extends SessionHttpTask {
    public int storeId;

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl+ "store/"+ServerConfig.v1Path + "onlineExchange";
    }

    /**
     * Sent under the key "coupons", not under the field's name.
     */
    public int couponCount; //exchange count
    public int giftId;

    public OnlineExchangeRequest(ResponseCallback callback, int storeId, int giftId, int couponCount) {
        super(callback);
        this.storeId = storeId;
        this.giftId = giftId;
        this.couponCount = couponCount;
    }

    @Override
    public void onResponse(String json) {
        MsgTypeParser parser = new MsgTypeParser(json);
        parser.parse();
        // The callback gets the parser's single result, not a list.
        notifyCallback(parser.getResult());
    }

    @Override
    public String getJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("storeId", storeId);
            json.put("coupons",couponCount);
            json.put("giftId", giftId);
            json.put("userId",UserSession.getInstance().getUserId());
        } catch (JSONException e) {
            //do nothing
        }
        // If a put fails, the object built so far is returned with the later keys left out.
        return json.toString();
    }
}
