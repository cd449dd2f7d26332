/*
 * When run, sends message 1 to the LoadingToast's handler, which stops the spinner and dismisses a
 * showing popup.
 */
package app.ui.popup;

import android.os.Message;

class HideToastRunnable implements Runnable {

    final LoadingToast owner;

    HideToastRunnable(LoadingToast loadingToast) {
        this.owner = loadingToast;
    }

    @Override
    public void run() {
        Message message = owner.handler.obtainMessage();
        message.what = 1;
        owner.handler.sendMessage(message);
    }

}
