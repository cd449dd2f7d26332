/*
 * Sends the request that showDeviceInfoDialog schedules: run() builds a ReStackCoinsRequest from
 * the current device info and passes it to RequestManager. DeviceInfoCallback and ShowSuccessTask
 * read the task's loadingDialog and activity fields to hide the indicator and to host the
 * follow-up toast or dialog.
 */
package app.dialog;

import android.app.Activity;

import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.cyneno.RequestManager;

import app.api.ReStackCoinsRequest;
import app.ui.dialog.AppUtil;
import app.ui.popup.LoadingToast;

final class DeviceInfoRequestTask implements Runnable {
    final LoadingToast loadingDialog;
    final Activity activity;
    final DeviceInformationBean deviceInfo;

    DeviceInfoRequestTask(LoadingToast loadingDialog, Activity activity, DeviceInformationBean deviceInfo) {
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        // The device id, device number and selected slot number all come from
        // deviceInfo.getCurDeviceInfo(). A null deviceInfo or a null current device info therefore
        // throws NullPointerException here.
        ReStackCoinsRequest request = new ReStackCoinsRequest(new DeviceInfoCallback(this,
                                                                                     AppUtil.getAppContext()),
                                                                                     deviceInfo.getCurDeviceInfo()
                                                                                               .getDevice_id(),
                                                                                     deviceInfo.getCurDeviceInfo()
                                                                                               .getDevice_no(),
                                                                                     deviceInfo.getCurDeviceInfo()
                                                                                               .getSelSlotNum());
        RequestManager.getInstance().execute(request);
    }
}
