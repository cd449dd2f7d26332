package com.mireno.game.games.activity;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import netmodel.BaseResponse;
import session.UserSession;

/**
 * 绑定结果激活数据
 */
class BindPhoneResultTask implements Runnable {

    final BindPhoneCallback activity;
    final BaseResponse result;

    BindPhoneResultTask(BindPhoneCallback callback, BaseResponse response) {
        this.activity = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            activity.activity.showToastAsync(activity.activity.getResources().getString(R.string.game_nomal_bind_phone_success));
            UserSession.getInstance().setPhone(activity.phone);//记录用户手机号
            AppPreferences.putString("user.phone", "" + activity.phone);
            if (activity.dialog.isShowing()) {
                activity.dialog.dismiss();
                if (activity.activity.hasPhotos) activity.activity.photoPager.startAutoPlay();
            }
        } else {//绑定失败
            activity.activity.showToastAsync(activity.activity.getResources().getString(R.string.game_nomal_bind_phone_error));
        }
    }
}
