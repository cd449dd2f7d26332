/*
 * HTTP callback for the red packet list. A success reply is cast to EntryListHolder and posted to
 * the main handler as a ReadPackageListRunnable.
 */
package com.mireno.game.my.activity;

import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.model4.EntryListHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * 获取红包列表回调函数
 */
class MyReadPackageListCallback extends HttpCallback {

    final MyReadPackageActivity activity;

    MyReadPackageListCallback(MyReadPackageActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        EntryListHolder logs = (EntryListHolder) result;
        showList(logs);
    }

    public void showList(EntryListHolder logs) {
        GameApplication.getMainHandler().post(new ReadPackageListRunnable(this, logs));
    }

    @Override
    public void onError(int errorID, String error) {
        // On error the list is hidden and the no-data layout is shown before the toast, so the
        // screen falls back to its no-data view.
        activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.cashRegisterList.setVisibility(View.GONE);
        activity.showToastAsync(error);
    }
}
