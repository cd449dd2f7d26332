/*
 * Posted to the main handler after a successful device request. It sets canShow back to true,
 * hides the loading indicator and opens the phone dialog.
 */
package app.dialog;

class ShowSuccessTask implements Runnable {
    final DeviceInfoCallback callback;

    ShowSuccessTask(DeviceInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DeviceInfoDialogs.canShow = true;
        this.callback.task.loadingDialog.hideDelayed();
        DeviceInfoDialogs.showPhoneDialog(this.callback.task.activity);
    }
}
