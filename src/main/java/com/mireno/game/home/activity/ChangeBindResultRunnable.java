/*
 * Runs on the main thread after the change-bind request succeeds at the HTTP level, and decides
 * the outcome from the response's error code.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import netmodel.BaseResponse;

class ChangeBindResultRunnable implements Runnable {
    final ChangeBindCallback parent;
    final BaseResponse response;

    @Override
    public void run() {
        // Error code 0 shows the success toast, posts ValueHolder(28) on MessageBus, then finishes
        // the activity. Any other code shows the failure toast and leaves the screen open.
        if (response.getErrorCode() == 0) {
            parent.activity.showToastAsync(parent.activity.getResources().getString(R.string.game_send_change_bind_phone2));

            // 发送全局消息
            MessageBus.getInstance().post(new ValueHolder(28));
            parent.activity.finish();
        } else {
            parent.activity.showToastAsync(parent.activity.getResources().getString(R.string.game_send_change_bind_phone3));
        }
    }

    ChangeBindResultRunnable(ChangeBindCallback changeBindCallback, BaseResponse baseResponse) {
        parent = changeBindCallback;
        response = baseResponse;
    }
}
