/*
 * Runs on the main thread after a bind-phone reply. An error code of 0 counts as success: the
 * number is then stored both in the user session and under the user.phone preference before the
 * dialog is closed.
 */
package com.mireno.game.games.activity;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import netmodel.BaseResponse;
import session.UserSession;

/**
 * 绑定结果激活数据
 */
class BindPhoneResultTask implements Runnable {

    final BindPhoneCallback callback;
    final BaseResponse result;

    BindPhoneResultTask(BindPhoneCallback callback, BaseResponse response) {
        this.callback = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_nomal_bind_phone_success));
            UserSession.getInstance().setPhone(callback.phone);//记录用户手机号
            AppPreferences.putString("user.phone", "" + callback.phone);
            // Auto-play resumes only when this task actually closed a showing dialog and the page
            // has photos.
            if (callback.dialog.isShowing()) {
                callback.dialog.dismiss();
                if (callback.activity.hasPhotos) callback.activity.photoPager.startAutoPlay();
            }
        } else {//绑定失败
            callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_nomal_bind_phone_error));
        }
    }
}
