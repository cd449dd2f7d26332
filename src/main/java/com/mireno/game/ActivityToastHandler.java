/*
 * Handler that turns MSG_TOAST messages for a BaseGameActivity into short toasts; any other
 * message code is ignored.
 */
package com.mireno.game;

import android.os.Handler;
import android.os.Message;

import com.cyneno.common.AndroidUtil;

class ActivityToastHandler extends Handler {

    final BaseGameActivity activity;

    ActivityToastHandler(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BaseGameActivity.MSG_TOAST:
                // msg.obj must be a String, otherwise the cast throws ClassCastException.
                AndroidUtil.showShortToast(activity, (String) msg.obj);
                break;
        }
    }
}
