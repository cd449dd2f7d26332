/*
 * HTTP callback for the authorization request. It keeps the phone, real name, birthday and sex
 * that were submitted, and on success it hands them together with the response to
 * AuthorizeResultRunnable on the main handler.
 */
package com.mireno.game.recharge.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import http.HttpCallback;
import netmodel.BaseResponse;

class AuthorizeCallback extends HttpCallback {

    final ApplyMbershipActivity activity;
    final String phone;
	final String realName;
	final String birthday;
	final int sex;

    /**
     * AuthorizeResultRunnable copies these values into the session on success.
     */
    AuthorizeCallback(ApplyMbershipActivity applyMbershipActivity,
            Context context, String phone, String realName, String birthday, int sex) {
        // Unlike the other callbacks here, it is built with the context alone and no
        // LoadingHelper.
        super(context);
        activity = applyMbershipActivity;
        this.phone = phone;
		this.realName = realName;
		this.birthday = birthday;
		this.sex = sex;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        GameApplication.getMainHandler().post(
                new AuthorizeResultRunnable(this, data));
    }

    @Override
    public void onError(int errcode, String errmsg) {
        // An error only shows the message as a toast; no session data is touched and no dialog is
        // opened.
        activity.showToastAsync(errmsg);
    }
}
