/*
 * HTTP callback for the profile request. On success it casts the response to ProfileModel and
 * posts a ReportTask to the main handler. On error it hides loading and shows the error text as a
 * toast.
 */
package com.mireno.game;

import android.content.Context;

import com.cyneno.common.LoadingHelper;

import model.ProfileModel;
import netmodel.BaseResponse;
import http.HttpCallback;

class ReportCallback extends HttpCallback {
    final MainActivity activity;

    ReportCallback(MainActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The cast throws ClassCastException if the response is not a ProfileModel.
        postReport((ProfileModel) baseResponse);
    }

    public void postReport(ProfileModel profileModel) {
        GameApplication.getMainHandler().post(new ReportTask(this, profileModel));
    }

    @Override
    public void onError(int errorCode, String error) {
        activity.toastHelper.hideLoading();
        activity.showToastAsync(error);
    }
}
