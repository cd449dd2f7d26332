/*
 * Stand-in for ShareSDK (MobTech's share and sign-in SDK), which no registry serves. A plain
 * sign-in and share service: a platform's sign-in completes with the account set in the public
 * statics below (no account set: it reports an error), and a share completes. Listener calls
 * arrive on the main looper, as the real SDK's do.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {

    /** The account a sign-in hands over; null means there is none (sign-in reports an error). */
    public static String accountOpenId;
    public static String accountNickname;
    public static String accountAvatarUrl;
    /** "m" or "f"; may stay null. */
    public static String accountGender;

    private static Context context;
    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void stopSDK(Context ctx) {
        context = null;
    }

    /** The same platform object for the same name, so its stored account lasts; null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
