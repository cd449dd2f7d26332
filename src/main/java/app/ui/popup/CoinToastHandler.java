/*
 * Handler for CoinToast. Message 1 dismisses the popup if it is still showing and resets the
 * activity window alpha to full; every other code is ignored.
 */
package app.ui.popup;

import android.os.Handler;
import android.os.Message;

class CoinToastHandler extends Handler {

    final CoinToast owner;

    CoinToastHandler(CoinToast coinToast) {
        this.owner = coinToast;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        default:
            break;
        case 1:
            if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                owner.popupWindow.dismiss();
                owner.setBackgroundAlpha(1.0f);
            }
            break;
        }
    }
}
