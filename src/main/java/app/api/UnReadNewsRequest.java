/*
 * Calls isUnReadNews for the current user; the body carries only the user id, and
 * CouponStatusResponse parses the reply, whose result is passed to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.CouponStatusResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class UnReadNewsRequest extends SessionHttpTask {
        public UnReadNewsRequest(ResponseCallback callback) {
                super(callback);
        }

        @Override
        public void onResponse(String content) {
                // ReStackCoinsRequest reads its reply with this same response class, so both
                // callbacks receive the same result type.
                CouponStatusResponse response = new CouponStatusResponse(content);
                response.parse();
                notifyCallback(response.getResponse());
        }

        @Override
        public String getRequestUrl() {
                return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "isUnReadNews";
        }

        @Override
        public String getJson() {
                JSONObject o = new JSONObject();
                try {
                        o.put("user_id", UserSession.getInstance().getUserId());
                } catch (JSONException e) {
                }
                return o.toString();
        }
}
