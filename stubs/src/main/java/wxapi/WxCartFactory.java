/*
 * Stand-in for the WeChat SDK's API factory, under the name the app uses (see WxCartSession).
 * The app asks for a session under four names; each gives a session of the stand-in WeChat.
 */
package wxapi;

import android.content.Context;

public class WxCartFactory {

    public static WxCartSession create(Context context, String appId) {
        return new WxCartSession(context);
    }

    public static WxCartSession create(Context context, String appId, boolean checkSignature) {
        return new WxCartSession(context);
    }

    public static WxCartSession createApi(Context context, String appId, boolean checkSignature) {
        return new WxCartSession(context);
    }

    public static WxCartSession getSession(Context context, String appId, boolean checkSignature) {
        return new WxCartSession(context);
    }
}
