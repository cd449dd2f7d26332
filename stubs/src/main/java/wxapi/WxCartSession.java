/*
 * Stand-in for the WeChat SDK's API (pay through the WeChat app), under the name the app uses.
 * WeChat pay is billing, so the stand-in WeChat answers unpaid: a pay request comes back, the way
 * WeChat answers, by opening the app's <package>.wxapi.WXPayEntryActivity, whose handleIntent
 * hands its WxCartCallback a pay response (type 5) with errCode -2 (cancelled by the user).
 * Only tests set paid, and then the response has errCode 0.
 */
package wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import wxmodel.WxCartInfo;
import wxmodel.WxResponse;
import wxsdk.WxCartCallback;

public class WxCartSession {

    /** Test-only switch: true makes the stand-in WeChat answer a pay request as paid. */
    public static volatile boolean paid = false;

    /** The stand-in WeChat's version; it supports pay. */
    private static final int VERSION = 0x22000001;
    private static final int TYPE_PAY = 5;
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;
    private static final String EXTRA_TYPE = "wxcart.type";
    private static final String EXTRA_ERR_CODE = "wxcart.errCode";

    private final Context context;

    WxCartSession(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The app registers under four names; the stand-in WeChat needs no registration. */
    public void registerApp(String appId) {
    }

    public void setToken(String token) {
    }

    public void setUserId(String userId) {
    }

    public void setSessionKey(String sessionKey) {
    }

    /** The app reads the version under three names. */
    public int getVersion() {
        return VERSION;
    }

    public int getVersionCode() {
        return VERSION;
    }

    public int getSupportedVersion() {
        return VERSION;
    }

    /** The app sends a pay request under three names; false when the request has no app id. */
    public boolean sendRequest(WxCartInfo info) {
        if (info == null || info.appId == null) {
            return false;
        }
        Intent answer = new Intent();
        answer.setComponent(new ComponentName(context.getPackageName(),
                context.getPackageName() + ".wxapi.WXPayEntryActivity"));
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putExtra(EXTRA_TYPE, TYPE_PAY);
        answer.putExtra(EXTRA_ERR_CODE, paid ? ERR_OK : ERR_USER_CANCEL);
        new Handler(Looper.getMainLooper()).post(new PayAnswer(context, answer));
        return true;
    }

    public boolean addCartInfo(WxCartInfo info) {
        return sendRequest(info);
    }

    public boolean setCartInfo(WxCartInfo info) {
        return sendRequest(info);
    }

    /** Hands the callback the response an intent from the stand-in WeChat carries; false for any other intent. */
    public boolean handleIntent(Intent intent, WxCartCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        WxResponse resp = new WxResponse(intent.getIntExtra(EXTRA_TYPE, 0));
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
        callback.onResp(resp);
        return true;
    }
}
