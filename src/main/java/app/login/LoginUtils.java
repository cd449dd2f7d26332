/*
 * Manages the signed-in user for the login flow. It builds the session user from a stored token,
 * from the AppPreferences cache or from a PlatformConfig, persists it under "user.*" keys, sets
 * the push alias and tags, and broadcasts numbered ValueHolder events on MessageBus. isLoggedIn
 * judges login only by a positive UserSession level. Logout resets push tags to the guest
 * defaults, replaces the session user with an empty one and zeroes the stored id; saveUserToCache
 * and restoreUserFromCache must keep the same key-to-field pairs.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.mireno.game.R;
import com.mireno.game.login.activity.WeChatloginActivity;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.DateUtil;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import com.cyneno.messagepush.PushManager;
import com.cyneno.share.ShareHelper;
import com.cyneno.share.ShareRequest;
import com.cyneno.umeng.UmengAnalytics;

import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.account.AccountBase;
import app.account.PlatformConfig;
import app.account.UserInfo;
import app.media.CityInfoUpdater;
import session.UserSession;
import app.ui.dialog.AppUtil;
import app.ui.dialog.DialogUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LoginUtils {
    /**
     * 去登陆页
     */
    public static void openLoginPage(Context context) {
        // Called by checkLoginOrRedirect whenever isLoggedIn is false.
        Intent intent = new Intent(context, WeChatloginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    /**
     * The AccountBase user id becomes the user's level, and its token becomes the account. The
     * other fields stay at their defaults.
     */
    public static void saveUserAndLogin(Context context, AccountBase userData) {
        UserInfo userInfo = new UserInfo();
        userInfo.setLevel(userData.getUserId());
        userInfo.setAccount(userData.getToken());
        UserSession.setUser(userInfo);
        onLoginComplete(context);
    }

    public static void onLoginComplete(Context context) {
    }

    /**
     * 有保存的账号则登录，否则按游客设置推送标签
     *
     * @param context
     */
    public static void autoLogin(Context context) {
        // Both values come from the cache written by saveUserToCache; any positive id with a
        // non-null token counts as a saved account, even an empty token.
        int id = AppPreferences.getInt2("user.id");
        String token = AppPreferences.getString2("user.token");
        if (id > 0 && token != null) {
            AccountBase userData = new AccountBase();
            userData.setUserId(id);
            userData.setToken(token);
            saveUserAndLogin(context, userData);

        } else { //游客
            // Guests get an empty alias and an empty set, which setPushAlias fills with the
            // default tags.
            setPushAlias(context, "", new HashSet<String>());
        }

    }

    public static void setPushAlias(Context context, String alias, Set<String> tags) {
        // Only an empty, non-null set gets the defaults; a null set goes to JPush unchanged and a
        // non-empty set is used as given. Example: an empty set becomes three tags, "all",
        // "lastLoginTime=" plus the compact date, and "city=" plus the session phone.
        if (tags != null && tags.size() == 0) {
            tags.add("all");
            String lastLoginTime = "lastLoginTime=" + DateUtil.formatCompactDate(new Date(System.currentTimeMillis()));
            tags.add(lastLoginTime);
            // The city tag's value is UserSession's phone, so a null phone gives the tag
            // "city=null".
            String city = String.format("city=%s", UserSession.getInstance().getPhone());
            tags.add(city);
        }
        JPushInterface.setAliasAndTags(context, alias, tags, null);
    }

    public static void logoutAndClearPush(Context context) {
        // Push is reset to the guest defaults before the local user is cleared, matching the guest
        // branch of autoLogin; from the logout dialog this runs on the thread started by
        // LogoutClickListener.
        setPushAlias(context, "", new HashSet<String>());
        clearLocalUser();
    }


    /**
     * 退出后数据清理
     */
    private static void clearLocalUser() {

        UserSession.setUser(new UserInfo());
        // Without a stored id, neither the next start nor the login page restores the cached user.
        AppPreferences.putInt(AppPreferences.USER_ID, 0);
        // Clears the stored service-agreement flag together with the user.
        AppPreferences.putBoolean("agree.service.agreement", false);
        // Posted last, after the session and preferences have been reset.
        MessageBus.getInstance().post(new ValueHolder(1));
    }

    public static boolean checkLoginOrRedirect(Context ctx) {
        // Returns true with no side effects when logged in; otherwise opens the login page first
        // and returns false, so callers should stop their action on false.
        boolean isLogin = true;
        if (!isLoggedIn()) {
            openLoginPage(ctx);
            isLogin = false;
        }
        return isLogin;
    }

    public static boolean isLoggedIn() {
        return UserSession.getInstance().getLevel() > 0;
    }


    public static void saveUserInfoAndInit(final Context context, PlatformConfig loginInfo, int loginType) {
        UserInfo user = UserSession.getInstance();
        user.setCity(loginInfo.getChannelId());
        // An empty or null device id falls back to "phone_head" for the nickname, and the other
        // empty strings fall back to "". Fields are copied as written, e.g. app name into password
        // and app key into signature, and saveUserToCache then stores them under its own keys.
        user.setNickname(StringUtil.isEmptyOrNull(loginInfo.getDeviceId()) ? "phone_head" : loginInfo.getDeviceId());
        user.setBirthday(StringUtil.isEmptyOrNull(loginInfo.getAppVersion()) ? "" : loginInfo.getAppVersion());
        user.setPassword(StringUtil.isEmptyOrNull(loginInfo.getAppName()) ? "" : loginInfo.getAppName());
        // Only network types 1 and 2 are kept; any other value, e.g. 0 or 3, stores status 0.
        user.setStatus(loginInfo.getNetworkType() >= 1 && loginInfo.getNetworkType() <= 2 ? loginInfo.getNetworkType() : 0);
        user.setAddress(StringUtil.isEmptyOrNull(loginInfo.getDeviceModel()) ? "" : loginInfo.getDeviceModel());
        user.setProvince(StringUtil.isEmptyOrNull(loginInfo.getUserAgent()) ? "" : loginInfo.getUserAgent());
        user.setOpenId(StringUtil.isEmptyOrNull(loginInfo.getCallbackUrl()) ? "" : loginInfo.getCallbackUrl());
        user.setUnionId(StringUtil.isEmptyOrNull(loginInfo.getServerUrl()) ? "" : loginInfo.getServerUrl());
        user.setSignature(StringUtil.isEmptyOrNull(loginInfo.getAppKey()) ? "" : loginInfo.getAppKey());
        // Saved first, so the cache already holds the new values when the push setup and events
        // below run.
        saveUserToCache(user);

        // Order push defaults to enabled when the preference was never saved.
        boolean setting = AppPreferences.getBoolean2("setting.order.push", true);
        PushManager.getInstance().setOrderPushEnabled(AppUtil.getAppContext(), setting);
        // The alias is the user level as a string; tags are null, so setPushAlias adds no default
        // tags.
        setPushAlias(AppUtil.getAppContext(), "" + user.getLevel(), null);

        // Uses the phone saved by UserSession only when the session phone is empty and the saved
        // one is not, before CityInfoUpdater reads it.
        if (StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone())) {
            if (!StringUtil.isEmptyOrNull(UserSession.getSavedPhone())) {
                UserSession.getInstance().setPhone(UserSession.getSavedPhone());
            }
        }

        CityInfoUpdater.updateCityInfo(UserSession.getInstance().getPhone(), context);
        // Event 21 is posted both before and after event 8.
        MessageBus.getInstance().post(new ValueHolder(21));
        MessageBus.getInstance().post(new ValueHolder(8));
        MessageBus.getInstance().post(new ValueHolder(21));

        // Only login type 1 posts the extra events 23 and 36; every other type posts nothing more.
        switch (loginType) {
            case 1:
                MessageBus.getInstance().post(new ValueHolder(23));
                MessageBus.getInstance().post(new ValueHolder(36));
                break;
            default:
                break;
        }
    }


    public static void saveUserToCache(UserInfo user) {
        // Every save logs the login_success analytics event, including saves from
        // saveUserInfoAndInit.
        UmengAnalytics.onEvent(AppUtil.getAppContext(), "login_success");
        // Keys do not match field names: password goes to "user.nick" and nickname to "user.head",
        // for example; restoreUserFromCache reads each key back into the same field, so both lists
        // must change together.
        AppPreferences.putInt("user.id", user.getLevel());
        AppPreferences.putString("user.token", user.getAccount());
        AppPreferences.putString("user.nick", user.getPassword());
        AppPreferences.putString("user.head", user.getNickname());
        AppPreferences.putInt("user.sex", user.getStatus());
        AppPreferences.putString("user.extra_word", user.getProvince());
        // Appending "" turns a null field into the text "null", which restoreUserFromCache later
        // reads back as that text.
        AppPreferences.putString("user.user_type_code", user.getAddress() + "");
        AppPreferences.putString("user.real_name", user.getOpenId() + "");
        AppPreferences.putString("user.birthday", user.getUnionId() + "");
        AppPreferences.putString("user.phone", user.getBirthday() + "");
        AppPreferences.putString("user.alipayAccount", user.getSignature() + "");
    }


    public static void showLogoutConfirm(Context context, LoadingHelper callback) {
        // Confirming runs LogoutClickListener, which shows the loading view and logs out on a
        // background thread.
        DialogUtil.showConfirmDialog(context, context.getString(R.string.game_logout_dialog_content),
                R.string.game_dialog_title_tips, R.string.game_ok, new LogoutClickListener(callback, context));
    }

    public static void showToastIfNotNull(Context context, int itemTitle, String msg) {
        // A null message shows nothing; any other string, even an empty one, is passed to
        // showShortToast.
        if (msg != null) {
            AndroidUtil.showShortToast(context, msg);
        }
    }

    public static void shareLogin(Context context, int platform, Activity mActivity, LoadingHelper callback, Boolean fromLogin) {
        ShareRequest request = new ShareRequest(context);
        // The callback carries fromLogin, which decides in ShareSuccessRunnable whether success is
        // published as a login event or stored as the session city.
        request.callback = new LoginShareCallback(fromLogin, callback, context);
        ShareHelper.getInstance().login(request, platform);
    }

    public static void initPushTags() {

        // Only posts events 1, 8, 9 and 21 in that order; no push tags are set here.
        MessageBus.getInstance().post(new ValueHolder(1));
        MessageBus.getInstance().post(new ValueHolder(8));
        MessageBus.getInstance().post(new ValueHolder(9));
        MessageBus.getInstance().post(new ValueHolder(21));

    }

    public static void restoreUserFromCache() {
        UserInfo userInfo = new UserInfo();
        // Reads the same keys saveUserToCache writes, each back into the field it came from;
        // absent keys give whatever getInt2 and getString2 return for them.
        userInfo.setLevel(AppPreferences.getInt2("user.id"));
        userInfo.setNickname(AppPreferences.getString2("user.head"));
        userInfo.setPassword(AppPreferences.getString2("user.nick"));
        userInfo.setBirthday(AppPreferences.getString2("user.phone"));
        userInfo.setAccount(AppPreferences.getString2("user.token"));
        userInfo.setProvince(AppPreferences.getString2("user.extra_word"));
        userInfo.setStatus(AppPreferences.getInt2("user.sex"));
        userInfo.setAddress(AppPreferences.getString2("user.user_type_code"));
        userInfo.setUnionId(AppPreferences.getString2("user.birthday"));
        userInfo.setOpenId(AppPreferences.getString2("user.real_name"));
        userInfo.setSignature(AppPreferences.getString2("user.alipayAccount"));
        // Both events are posted before UserSession.setUser installs the restored user.
        MessageBus.getInstance().post(new ValueHolder(8));
        MessageBus.getInstance().post(new ValueHolder(21));
        UserSession.setUser(userInfo);
    }

}
