/*
 * Sends a partial update of the current user's profile. getJson puts each constructor value into
 * the body only when it is set, so one request can change the avatar alone, the nickname alone, or
 * any mix. The reply goes through WexUrlParser, and its result is passed to the callback.
 */
package app.api2;

import android.text.TextUtils;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.response.WexUrlParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户资料（头像、昵称等）
 */
public class ModifyUserDetailsRequest extends SessionHttpTask {

    public String avatarUrl;
    public String extraWord;

    /**
     * getJson drops a value of zero or below, so such a value leaves sex out of the request.
     */
    public int sex;
    public String nickName;
    public String realName;
    public String birthday;

    public ModifyUserDetailsRequest(ResponseCallback callback, String avatarUrl, String extraWord, int sex, String nickName, String realName, String birthday) {
        super(callback);
        this.avatarUrl = avatarUrl;
        this.extraWord = extraWord;
        this.sex = sex;
        this.nickName = nickName;
        this.realName = realName;
        this.birthday = birthday;
    }

    @Override
    public void onResponse(String response) {
        WexUrlParser parser = new WexUrlParser(response);
        parser.parse();
        notifyCallback(parser.getWexResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "modifyUserDetails" ;
    }
    @Override
    public String getJson() {
        JSONObject object = new JSONObject();
        try {
            // user_id is always sent, and every other key is optional. For example, nickName
            // "Tom", sex 0 and all other strings null give a body holding only user_id and
            // NickName.
            object.put("user_id", UserSession.getInstance().getUserId());
            // TextUtils.isEmpty treats both null and "" as unset, so an empty string cannot be
            // sent to blank out a field. Keys keep the exact spelling below, mixing extra_word,
            // avatarUrl and NickName.
            if (!TextUtils.isEmpty(extraWord)) {
                object.put("extra_word", extraWord);
            }
            if (!TextUtils.isEmpty(avatarUrl)) {
                object.put("avatarUrl", avatarUrl);
            }
            if (!TextUtils.isEmpty(nickName)) {
                object.put("NickName", nickName);
            }
            if (!TextUtils.isEmpty(realName)) {
                object.put("realName", realName);
            }
            if (!TextUtils.isEmpty(birthday)) {
                object.put("birthday", birthday);
            }
            if (sex > 0) {
                object.put("sex", sex);
            }
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
