/*
 * Sets a new password for the current user, checked by phone and code; the body holds phone, code,
 * password, user id and a key, and LoginInfoParser parses the reply, whose login result reaches
 * the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;

import app.home.result.LoginInfoParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends SessionHttpTask {
    public String phone;
    public String code;
    public String password;

    public ChangePasswordRequest(ResponseCallback callback, String phone, String code, String password) {
        super(callback);
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public void onResponse(String content) {
        LoginInfoParser parser = new LoginInfoParser(content);
        parser.parse();
        notifyCallback(parser.getLoginResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "/changePassword";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("phone", phone);
            o.put("code", code);
            o.put("password", password);
            o.put("user_id", UserSession.getInstance().getUserId());
            // The key is the MD5 of user id, phone, code and password joined by colons, for
            // example the MD5 of 7:p:c:w for user 7, phone p, code c and password w.
            o.put("key", AndroidUtil.md5(UserSession.getInstance().getUserId() + ":" + phone + ":" + code + ":" + password));
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
