/*
 * Binds a phone number to the current user, sending the phone, the verification code, the user id
 * and a derived key; SimpleResultParser parses the reply and its result goes to the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;

import app.home.result.SimpleResultParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneRequest extends SessionHttpTask {
    public String phone;
    public String code;

    public BindPhoneRequest(ResponseCallback callback, String phone, String code) {
        super(callback);
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onResponse(String content) {
        SimpleResultParser parser = new SimpleResultParser(content);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "bindPhone";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("phone", phone);
            o.put("code", code);
            o.put("user_id", UserSession.getInstance().getUserId());
            // The key is the MD5 of user id, phone and code joined by colons in that order, so
            // user 7, phone p and code c give the MD5 of 7:p:c.
            o.put("key", AndroidUtil.md5(UserSession.getInstance().getUserId() + ":" + phone + ":" + code));
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
