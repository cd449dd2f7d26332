package session;

import app.account.UserInfo;
import app.login.LoginUtils;

import com.cyneno.ServerConfig;
import com.cyneno.common.AppPreferences;

/**
 * The logged-in user of this process, with the device's last location and city. Setting the user
 * also hands its token to ServerConfig, so every later session request carries it.
 */
public class UserSession {

    /**
     * App id handed to the WeChat SDK for payments.
     */
    private static final String WX_APP_ID = "wx_gamehall_app";

    /**
     * Appended to avatar urls to get the small version of the image.
     */
    private static final String IMAGE_SUFFIX = "";

    private static UserInfo user = new UserInfo();
    private static double latitude;
    private static double longitude;
    private static String city = "";

    public static synchronized UserInfo getInstance() {
        return user;
    }

    public static synchronized void setUser(UserInfo userInfo) {
        user = userInfo;
        ServerConfig.setSessionToken(user.getAccount());
    }

    /**
     * Makes the user current and caches it in the preferences, where LoginUtils reads it back.
     */
    public static void save(UserInfo userInfo) {
        setUser(userInfo);
        LoginUtils.saveUserToCache(getInstance());
    }

    /**
     * Replaces the current user's token, as a password change hands out a new one.
     */
    public static void saveToken(String token) {
        UserInfo current = getInstance();
        current.setAccount(token);
        setUser(current);
        AppPreferences.putString(AppPreferences.USER_TOKEN, token);
    }

    public static String getSavedPhone() {
        return AppPreferences.getString2(AppPreferences.USER_PHONE);
    }

    public static String getWxAppId() {
        return WX_APP_ID;
    }

    public static String getImageSuffix() {
        return IMAGE_SUFFIX;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static void setLatitude(double value) {
        latitude = value;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void setLongitude(double value) {
        longitude = value;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String value) {
        city = value;
    }
}
