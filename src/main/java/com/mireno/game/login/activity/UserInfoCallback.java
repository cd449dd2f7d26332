/*
 * Receives the profile response requested by VerifyCodeLoginActivity.handleUserInfo. On success it
 * casts the response to ProfileModel and posts a LoginClickResultTask to the main handler; on
 * error it shows the server text as a toast.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import com.cyneno.common.LoadingHelper;

import http.HttpCallback;
import model.ProfileModel;
import netmodel.BaseResponse;

/**
 * 账户登录信息获取数据回调接口。
 *
*/
class UserInfoCallback extends HttpCallback{

    final VerifyCodeLoginActivity activity;
    UserInfoCallback(VerifyCodeLoginActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The cast assumes the request yields a ProfileModel; any other response type throws
        // ClassCastException here.
        ProfileModel result = (ProfileModel) baseResponse;
        postOnMainThread(result);
    }

    public void postOnMainThread(ProfileModel result) {
        GameApplication.getMainHandler().post(new LoginClickResultTask(this, result));
    }

    @Override
    public void onError(int code, String text) {
        activity.showToastAsync(text);

    }
}
