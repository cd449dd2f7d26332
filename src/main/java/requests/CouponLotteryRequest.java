/*
 * Session HTTP task that sends the store id and the session's user id to the couponLotteryDraw
 * endpoint under user. onResponse always notifies with the parsed CouponInfo, so the callback
 * receives error responses too and must check the error code.
 */
package requests;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;
import parsers.CouponParser;

public class CouponLotteryRequest extends SessionHttpTask {

    public int storeId;

    public CouponLotteryRequest(ResponseCallback callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String responseString) {
        CouponParser parser = new CouponParser(responseString);
        parser.parse();
        notifyCallback(parser.getCouponInfo());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "couponLotteryDraw";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        // A JSONException is swallowed, so the body string then lacks any field not yet put.
        try {
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
            // ignore
        }
        return json.toString();
    }
}
