/*
 * When run, sends message 1 to the CoinToast's handler, which dismisses the toast if it is still
 * showing.
 */
package app.ui.popup;

import android.os.Message;

class HideCoinToastRunnable implements Runnable {

    final CoinToast owner;

    HideCoinToastRunnable(CoinToast coinToast) {
        this.owner = coinToast;
    }

    @Override
    public void run() {
        Message message = owner.handler.obtainMessage();
        message.what = 1;
        owner.handler.sendMessage(message);
    }

}
