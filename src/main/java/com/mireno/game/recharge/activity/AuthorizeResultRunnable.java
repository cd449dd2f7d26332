/*
 * Runs on the main thread after authorization succeeds at the HTTP level. A non-zero error code
 * shows a failure toast and stops there. Otherwise it fills each empty field of the UserSession
 * (phone, real name, birthday, sex) from the submitted values, writes each value it fills to
 * AppPreferences, and opens the member dialog.
 */
package com.mireno.game.recharge.activity;

import app.account.UserInfo;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.StringUtil;
import session.UserSession;

import netmodel.BaseResponse;

class AuthorizeResultRunnable implements Runnable {

    final AuthorizeCallback callback;

    final BaseResponse result;

    AuthorizeResultRunnable(AuthorizeCallback authorizeCallback,
            BaseResponse data) {
        callback = authorizeCallback;
        result = data;
    }

    @Override
    public void run() {
        // A non-zero code returns before any session write, so showMemberDialog is never reached
        // on failure.
        if (result.getErrorCode() != 0) {
            callback.activity
                    .showToastAsync("授权失败，请稍后再试！");
            return;
        }
        UserInfo userInfo = UserSession.getInstance();
        // Existing session values are never overwritten: a field is written only when the
        // session's value is empty or null and the submitted value is not.
        if (StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone())) {
            if (!(StringUtil.isEmptyOrNull(callback.phone))) {
                userInfo.setPhone(callback.phone);
                // Writing to AppPreferences as well as the session keeps the value beyond the
                // in-memory UserInfo.
                AppPreferences.putString("user.phone", callback.phone
                        + "");
            }
        }

        if (StringUtil.isEmptyOrNull(UserSession.getInstance().getRealName())) {
            if (!(StringUtil.isEmptyOrNull(callback.realName))) {
                userInfo.setRealName(callback.realName);
                AppPreferences.putString("user.real_name", callback.realName
                        + "");
            }
        }

        if (StringUtil.isEmptyOrNull(UserSession.getInstance().getBirthday())) {
            if (!(StringUtil.isEmptyOrNull(callback.birthday))) {
                userInfo.setBirthday(callback.birthday);
                AppPreferences.putString("user.birthday", callback.birthday
                        + "");
            }
        }

        // Sex uses numeric rules instead of empty checks. For example, session sex 0 with
        // submitted 2 stores 2, while session sex 1 keeps 1 whatever was submitted.
        if (UserSession.getInstance().getSex() <= 0 && callback.sex > 0) {
            userInfo.setSex(callback.sex);
            AppPreferences.putInt("user.sex", callback.sex);
        }

        // The dialog opens on every successful response, even when no field needed filling.
        callback.activity.showMemberDialog();
    }
}
