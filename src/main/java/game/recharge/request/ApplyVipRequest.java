/*
 * Sends an application for the current session user to the store applyVip endpoint. getJson always
 * includes userId and storeId. Every other field is added only when it carries a value, so the
 * server sees a missing key rather than an empty one. No onResponse override is declared here.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import com.cyneno.common.StringUtil;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyVipRequest extends SessionHttpTask {
    public String phone;
    public String code;
    public String realName;
    public String birthday;
    public int sex;
    public int storeId;

    public ApplyVipRequest(ResponseCallback callback, String phone, String code, String realName, int sex, String birthday, int storeId) {
        super(callback);
        this.code = code;
        this.realName = realName;
        this.birthday = birthday;
        this.phone = phone;
        this.sex = sex;
        this.storeId = storeId;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "applyVip";
    }

    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            // The user id is read from the session when the body is built, not when the request is
            // constructed.
            object.put("userId", UserSession.getInstance().getUserId());
            if (!StringUtil.isEmptyOrNull(realName)) {
                object.put("realName", realName);
            }
            if (!StringUtil.isEmptyOrNull(code)) {
                object.put("code", code);
            }
            object.put("storeId", storeId);
            if (!StringUtil.isEmptyOrNull(birthday)) {
                object.put("birthday", birthday);
            }
            if (!StringUtil.isEmptyOrNull(phone)) {
                object.put("phone", phone);
            }
            // Only a positive sex code is sent; 0 or a negative value leaves the key out.
            if (sex > 0) {
                object.put("sex", sex);
            }
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
