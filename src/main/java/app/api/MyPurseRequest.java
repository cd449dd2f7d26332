/*
 * Loads the current user's purse; the body carries only the user id, and CouponStatusParser turns
 * the reply into the result passed to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.CouponStatusParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPurseRequest extends SessionHttpTask {
    public MyPurseRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(String content) {
        CouponStatusParser parser = new CouponStatusParser(content);
        parser.parse();
        notifyCallback(parser.getCouponStatusResult());
    }

    @Override
    public String getRequestUrl() {
        // The user/ segment goes before the version path, giving base, user/, version path, then
        // the endpoint name.
        return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "getMyPurse";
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
