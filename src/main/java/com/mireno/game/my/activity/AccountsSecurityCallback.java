/*
 * Handles the reply to the account security profile request for AccountsSecurityActivity. A
 * successful ProfileModel is wrapped together with this callback in an AccountsSecurityTask and
 * posted to the application's main handler, so that work runs on the handler's thread. An error
 * only shows its reason text as a toast through the activity.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import model.ProfileModel;

/**
 * 账户安全获取接口
 */
class AccountsSecurityCallback extends HttpCallback<ProfileModel> {

    final AccountsSecurityActivity activity;

    AccountsSecurityCallback(AccountsSecurityActivity activity,Context context, LoadingHelper loadingHelper){
        super(context,loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileModel response) {
        postSuccess(response);
    }

    public void postSuccess( final ProfileModel response){
        GameApplication.getMainHandler().post(new AccountsSecurityTask(this,response));
    }

    @Override
    public void onError(int errcode, String reason) {
        activity.showToastAsync(reason);
    }
}
