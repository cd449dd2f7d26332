/*
 * Moves the user's binding from oldPhone to phone, sending both numbers, the code, the password
 * and a key; ErrorResultParser reads the reply and its result is passed to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.AndroidUtil;

import app.home.result.ErrorResultParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeBindPhoneRequest extends SessionHttpTask {
    public String phone;
    public String oldPhone;
    public String code;
    public String password;

    public ChangeBindPhoneRequest(ResponseCallback callback, String phone, String oldPhone, String code, String password) {
        super(callback);
        this.phone = phone;
        this.oldPhone = oldPhone;
        this.code = code;
        this.password = password;
    }

    @Override
    public void onResponse(String content) {
        ErrorResultParser parser = new ErrorResultParser(content);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "/changeBindPhone";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("phone", phone);
            o.put("code", code);
            o.put("user_id", UserSession.getInstance().getUserId());
            o.put("oldPhone", oldPhone);
            o.put("password", password);
            // The key is the MD5 of user id, old phone, new phone, password and code joined by
            // colons, in that order and not the order the fields are put above; for user 7, old o,
            // new n, password w and code c it is the MD5 of 7:o:n:w:c.
            o.put("key", AndroidUtil.md5(UserSession.getInstance().getUserId() + ":" + oldPhone + ":" + phone + ":" + password + ":" + code));
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
