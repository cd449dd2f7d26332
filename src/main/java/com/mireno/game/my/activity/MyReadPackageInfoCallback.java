/*
 * HTTP callback for the red packet summary. A success reply is cast to ProfileHolder and posted to
 * the main handler as a MyReadPackageInfoTask.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.model4.ProfileHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: MyReadPackageInfoCallback
 * @Description: 查询我的红包信息回调函数
 */
class MyReadPackageInfoCallback extends HttpCallback {

    final MyReadPackageActivity activity;

    MyReadPackageInfoCallback(MyReadPackageActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        ProfileHolder profile = (ProfileHolder) result;
        showInfo(profile);
    }

    public void showInfo(final ProfileHolder result) {
        GameApplication.getMainHandler().post(new MyReadPackageInfoTask(this, result));
    }

    @Override
    public void onError(int errorID, String error) {
        // Errors only show a toast. price, allowed and the view keep their earlier values.
        activity.showToastAsync(error);
    }
}
