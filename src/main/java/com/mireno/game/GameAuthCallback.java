/*
 * HTTP callback for the authorization request. On success it casts the response to ResponseModel
 * and posts an AuthResultTask to the main handler. On error it shows the server message, or a
 * default tip when there is none, then hides loading and posts a refresh event with false.
 * sessionKey travels to AuthResultTask, which stores it in the saved user.
 */
package com.mireno.game;

import android.content.Context;

import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;

import model.ResponseModel;
import netmodel.BaseResponse;
import http.HttpCallback;

class GameAuthCallback extends HttpCallback {
    final MainActivity activity;
    final String sessionKey;

    GameAuthCallback(MainActivity activity, Context context, LoadingHelper loadingHelper, String sessionKey) {
        super(context, loadingHelper);
        this.activity = activity;
        this.sessionKey = sessionKey;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The cast throws ClassCastException if the response is not a ResponseModel.
        postResult((ResponseModel) baseResponse);
    }

    public void postResult(ResponseModel responseModel) {
        GameApplication.getMainHandler().post(new AuthResultTask(this, responseModel));
    }

    @Override
    public void onError(int errorCode, String error) {
        // A null or empty message falls back to the string resource; only a real message also
        // calls dismissToast.
        if (!StringUtil.isEmptyOrNull(error)) {
            activity.showToastAsync(error);
            activity.dismissToast();
        } else {
            activity.showToastAsync(activity.getResources().getString(R.string.game_nomal_shouquan_erroe_tip));
        }
        activity.toastHelper.hideLoading();
        activity.postRefreshEvent(false);
    }
}
