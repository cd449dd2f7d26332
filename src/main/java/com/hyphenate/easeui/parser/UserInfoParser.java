/*
 * Reads three optional strings once, in the constructor, and stores them; the getters only return
 * those stored values and never read the JSON again.
 */
package com.hyphenate.easeui.parser;

import org.json.JSONObject;

/**
 * Reads the sender's id, nick name and avatar from a message's extension JSON, from its
 * "userInfo" object when it has one.
 */
public class UserInfoParser {

    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_NICK = "nickName";
    private static final String KEY_HEAD_URL = "avatar";

    private String userId;
    private String nick;
    private String headUrl;

    public UserInfoParser(JSONObject jo) {
        // A null object leaves all three fields null.
        if (jo == null) {
            return;
        }
        JSONObject info = jo.optJSONObject(KEY_USER_INFO);
        // Without a nested object, the same keys are read from the top level, so a flat extension
        // JSON also works.
        if (info == null) {
            info = jo;
        }
        // The has() check keeps a missing key as null, where optString alone would return an empty
        // string; a present key is returned as a string by optString.
        userId = info.has(KEY_USER_ID) ? info.optString(KEY_USER_ID) : null;
        nick = info.has(KEY_NICK) ? info.optString(KEY_NICK) : null;
        headUrl = info.has(KEY_HEAD_URL) ? info.optString(KEY_HEAD_URL) : null;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
