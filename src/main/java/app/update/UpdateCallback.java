/*
 * Receives the update-check response and decides whether to prompt, toast or stay silent. Results
 * are not shown directly; they are sent as messages to the owner's handler, which runs them on the
 * main thread. Manual checks report both "already newest" and errors, while automatic checks only
 * prompt when a newer version exists.
 */
package app.update;

import android.content.Context;
import android.os.Message;

import com.mireno.game.R;
import com.cyneno.common.AppVersion;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;

import app.update.bean.AppUpdateInfo;

import http.HttpCallback;
import netmodel.BaseResponse;

class UpdateCallback extends HttpCallback {

    final UpdateManager owner;

    final boolean manualCheck;

    UpdateCallback(UpdateManager manager, Context context, LoadingHelper loading, boolean checkUpdateMode) {
        super(context, loading);
        owner = manager;
        manualCheck = checkUpdateMode;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) response;
        handleResult(appUpdateInfo);
    }

    public void handleResult(AppUpdateInfo appUpdateInfo) {
        // 是否强制更新
        owner.forceUpdate = appUpdateInfo.isForceUpdate();
        if (manualCheck || appUpdateInfo.getCurrentVersion() < 0 || appUpdateInfo.getCurrentVersion() < 0 || appUpdateInfo.isRemind()) {
            // Example: server version 12 and local versionCode 10 send MSG_SHOW_UPDATE; a local
            // code of 0 or an empty versionName means the local version is unknown, so no prompt.
            if (appUpdateInfo.getCurrentVersion() > AppVersion.versionCode && AppVersion.versionCode > 0 && !StringUtil.isEmptyOrNull(AppVersion.versionName)) {
                Message msg = owner.handler.obtainMessage(UpdateManager.MSG_SHOW_UPDATE);
                msg.obj = appUpdateInfo;
                owner.handler.sendMessage(msg);
            } else {
                if (manualCheck) {
                    Message msg = owner.handler.obtainMessage(UpdateManager.MSG_TOAST);
                    // The string resource id travels in arg1, and UpdateHandler turns it into a
                    // toast.
                    msg.arg1 = R.string.soft_check_newest;
                    owner.handler.sendMessage(msg);
                }
            }
        }
    }


    @Override
    public void onError(int code, String msg) {
        // Automatic checks swallow errors, so a background check never shows a failure to the
        // user.
        if (manualCheck) {
            super.onError(code, msg);
        }
    }
}
