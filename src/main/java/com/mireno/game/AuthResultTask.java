/*
 * Runs on the main handler with an authorization response from GameAuthCallback. A nonzero user
 * level counts as success: the user is saved to the session and push, phone, city and shop data
 * are refreshed. A level of 0 counts as failure: a cached user is restored if one exists, a
 * refresh event is posted with false, an error tip is shown and the loading indicator is hidden.
 */
package com.mireno.game;

import app.account.UserInfo;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.StringUtil;
import com.cyneno.messagepush.PushManager;
import model.ResponseModel;
import session.UserSession;

class AuthResultTask implements Runnable {
    final GameAuthCallback callback;
    final ResponseModel result;

    AuthResultTask(GameAuthCallback callback, ResponseModel result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // For example, a level of 3 takes the success branch and returns early, while a level of 0
        // falls through to the failure steps below.
        if (result.getUser().getLevel() != 0) {
            UserInfo info = result.getUser();
            // The callback's session key goes into the password field before the user is saved, so
            // the session holds it.
            info.setPassword(callback.sessionKey);
            info.setNickname(UserSession.getInstance().getNickname());
            UserSession.save(info);
            PushManager.getInstance().setOrderPushEnabled(AppUtil.getAppContext(), AppPreferences.getBoolean2("setting.order.push", true));
            // The push alias is the level as a decimal string, so level 3 gives "3".
            LoginUtils.setPushAlias(AppUtil.getAppContext(), info.getLevel() + "", null);
            // The saved phone fills in only when the session has no phone and a saved phone
            // exists.
            if (StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone()) && !StringUtil.isEmptyOrNull(UserSession.getSavedPhone())) {
                UserSession.getInstance().setPhone(UserSession.getSavedPhone());
            }
            callback.activity.showToastAsync(result.getErrMsg() + "");
            MainActivity.updateCityInfo(AppUtil.getAppContext(), UserSession.getInstance().getPhone());
            callback.activity.loadShopInfo();
            return;
        }

        // The cache is restored only when a token is stored and the stored id is positive.
        if (!(AppPreferences.getString2("user.token") == null || AppPreferences.getInt2("user.id") <= 0)) {
            LoginUtils.restoreUserFromCache();
            LoginUtils.initPushTags();
        }
        callback.activity.postRefreshEvent(false);
        callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_nomal_shouquan_erroe_tip));
        callback.activity.toastHelper.hideLoading();
    }
}
