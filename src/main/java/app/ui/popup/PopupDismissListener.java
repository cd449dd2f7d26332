package app.ui.popup;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * Undims the activity when a popup closes, however it was closed.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final Activity activity;

    PopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        PayTypePopup.setBackgroundAlpha(activity, 1.0f);
    }
}
