/*
 * Stand-in for ShareSDK's PlatformDb (see ShareSDK): the account a platform signed in with.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private final HashMap<String, String> values = new HashMap<String, String>();

    void fill(String userId, String userName, String userIcon, String userGender, Map<String, Object> info) {
        clear();
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        for (Map.Entry<String, Object> entry : info.entrySet()) {
            values.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
    }

    void clear() {
        userId = null;
        userName = null;
        userIcon = null;
        userGender = null;
        values.clear();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** A value of the user info the last sign-in handed over, e.g. "unionid" on WeChat. */
    public String get(String key) {
        return values.get(key);
    }
}
