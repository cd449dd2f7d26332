/*
 * Completes a successful coin-stacking request on the main thread: it sets canStart back to true,
 * calls hideDelayed on the loading toast and opens the phone dialog.
 */
package com.mireno.game.home.activity;

class DeviceSlotResultRunnable implements Runnable {
    final DeviceSlotCallback owner;

    DeviceSlotResultRunnable(DeviceSlotCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.activity.canStart = true;
        owner.owner.loadingToast.hideDelayed();
        owner.owner.activity.showPhoneDialog();
    }
}
