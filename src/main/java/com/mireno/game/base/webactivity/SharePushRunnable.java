package com.mireno.game.base.webactivity;

import app.ui.dialog.LogUtil;
import netmodel.BaseResponse;

class SharePushRunnable implements java.lang.Runnable {
    final ShareResultCallback callback;
    final BaseResponse response;

    SharePushRunnable(ShareResultCallback sharecallback, BaseResponse baseresponse) {
        this.callback = sharecallback;
        response = baseresponse;
    }

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            LogUtil.e("mSharePushTask");
        }
    }


}
