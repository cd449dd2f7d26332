/*
 * Handles the reply to the device request. Error code 0 posts a ShowSuccessTask to the main
 * handler. onError sets canShow back to true, hides the loading indicator and shows the error
 * message as a toast.
 */
package app.dialog;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.ui.dialog.ToastUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class DeviceInfoCallback extends HttpCallback {
    final DeviceInfoRequestTask task;

    DeviceInfoCallback(DeviceInfoRequestTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        if (baseResponse.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new ShowSuccessTask(this));
        }

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Resetting the flag here lets the user start a new request after the failure.
        DeviceInfoDialogs.canShow = true;
        this.task.loadingDialog.hideDelayed();
        ToastUtil.showToast(this.task.activity, errorMsg);
    }
}
