/*
 * Handles a successful share-report response on the main thread, where ShareResultCallback posts
 * it; error code 0 only writes a log line, and other codes do nothing.
 */
package com.mireno.game.base.webactivity;

import app.ui.dialog.LogUtil;
import netmodel.BaseResponse;

class SharePushRunnable implements java.lang.Runnable {
    final ShareResultCallback callback;
    final BaseResponse response;

    SharePushRunnable(ShareResultCallback callback, BaseResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            LogUtil.e("mSharePushTask");
        }
    }


}
