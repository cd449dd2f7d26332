/*
 * Fetches the user's red account information; the body holds the user id and a signature key, and
 * AccountInfoParser turns the reply into the account result given to the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;

import app.home.result.AccountInfoParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class RedAccountInfoRequest extends SessionHttpTask {
    public RedAccountInfoRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(String content) {
        AccountInfoParser parser = new AccountInfoParser(content);
        parser.parse();
        notifyCallback(parser.getAccountResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getRedAccountInfo";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", UserSession.getInstance().getUserId());
            // The key is the MD5 of the user id framed by a fixed prefix and suffix with colons,
            // then upper-cased, so the case of its hex letters is part of the value sent.
            json.put("key", AndroidUtil.md5("app:" + UserSession.getInstance().getUserId() + ":gamehall.example").toUpperCase());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
