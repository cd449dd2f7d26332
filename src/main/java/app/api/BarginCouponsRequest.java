/*
 * Requests the current user's bargain coupon list: getJson sends only the user id, and onResponse
 * parses the raw reply with CouponListResponse and hands its result to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.CouponListResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class BarginCouponsRequest extends SessionHttpTask {
        public BarginCouponsRequest(ResponseCallback callback) {
                super(callback);
        }

        @Override
        public void onResponse(String content) {
                CouponListResponse response = new CouponListResponse(content);
                response.parse();
                notifyCallback(response.getResponse());
        }

        @Override
        public String getRequestUrl() {
                return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "listBarginCouponsInfoByuserId";
        }

        @Override
        public String getJson() {
                JSONObject o = new JSONObject();
                // A JSONException from put is ignored, and the body is sent with whatever fields
                // were added before it, here possibly an empty object.
                try {
                        o.put("user_id", UserSession.getInstance().getUserId());
                } catch (JSONException e) {
                }
                return o.toString();
        }
}
