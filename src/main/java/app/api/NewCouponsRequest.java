/*
 * Fetches new coupons for the current user under the index/ module; CouponListParser reads the
 * reply and its coupon list result goes to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.CouponListParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCouponsRequest extends SessionHttpTask {
    public NewCouponsRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(String content) {
        CouponListParser parser = new CouponListParser(content);
        parser.parse();
        notifyCallback(parser.getCouponListResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "index/" + ServerConfig.v1Path + "getNewCouponsByUserId";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            // This endpoint takes the id under userId, not user_id as several other requests here
            // do.
            o.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
