/*
 * Stand-in for ShareSDK's Platform (see ShareSDK): one share/sign-in platform. showUser signs in
 * with the account set in ShareSDK's statics, share always completes; the listener is called on
 * the main looper.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's own app may sign in; the stand-in has no such app. */
    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Signs in with ShareSDK's account and reports the user's info, or an error when no account is set. */
    public void showUser(String account) {
        if (ShareSDK.accountOpenId == null) {
            post(new ErrorReport(this, listener, ACTION_USER_INFOR, clientMissing()));
            return;
        }
        HashMap<String, Object> info = new HashMap<String, Object>();
        putUserInfo(info, ShareSDK.accountOpenId, ShareSDK.accountAvatarUrl);
        db.fill(ShareSDK.accountOpenId, ShareSDK.accountNickname, ShareSDK.accountAvatarUrl,
                ShareSDK.accountGender, info);
        post(new CompleteReport(this, listener, ACTION_USER_INFOR, info));
    }

    public void share(ShareParams params) {
        post(new CompleteReport(this, listener, ACTION_SHARE, new HashMap<String, Object>()));
    }

    /** The platform-specific keys of the user info a sign-in hands over. */
    protected abstract void putUserInfo(HashMap<String, Object> info, String openId, String avatarUrl);

    /** The error a sign-in reports when there is no account to sign in with. */
    protected Throwable clientMissing() {
        return new Exception(getName() + ": no account to sign in with");
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** What a share hands the platform; the stand-in only keeps the values. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
