/*
 * Links a third-party account id to the current user; the body carries a fixed thirdType, the
 * third id, the user id and a key, and StatusResultParser turns the reply into the callback
 * result.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;

import app.home.result.StatusResultParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class BindThirdAccountRequest extends SessionHttpTask {
    /**
     * flag is not sent as its own field; it only feeds the key hash.
     */
    public int flag;
    public String thirdId;

    public BindThirdAccountRequest(ResponseCallback callback, int flag, String thirdId) {
        super(callback);
        this.flag = flag;
        this.thirdId = thirdId;
    }

    @Override
    public void onResponse(String content) {
        StatusResultParser parser = new StatusResultParser(content);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "/bindThirdAccount";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("thirdType", 1);
            o.put("third_id", thirdId);
            o.put("user_id", UserSession.getInstance().getUserId());
            // For user 7 and flag 2 the key is the MD5 of 7:2.
            o.put("key", AndroidUtil.md5(UserSession.getInstance().getUserId() + ":" + flag));
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
