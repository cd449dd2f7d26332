/*
 * Handler for LoadingToast. Message 1 clears the spinner's view animation, dismisses the popup if
 * it is showing, resets the window alpha and nulls the popup; other codes are ignored.
 */
package app.ui.popup;

import android.os.Handler;
import android.os.Message;

class LoadingToastHandler extends Handler {

    final LoadingToast owner;

    LoadingToastHandler(LoadingToast loadingToast) {
        this.owner = loadingToast;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        default:
            break;
        case 1:
            if (owner.loadingView != null) {
                owner.loadingView.clearAnimation();
            }
            if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                owner.popupWindow.dismiss();
                owner.setBackgroundAlpha(1.0f);
                // After this, a repeated message 1 fails the null check above and does nothing.
                owner.popupWindow = null;
            }
            break;
        }
    }
}
