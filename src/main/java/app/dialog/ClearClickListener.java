/*
 * Click handler for the tv_noclear button of the phone dialog: it dials a phone number from the
 * stored activity and then dismisses the stored dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ui.dialog.PhoneCallUtil;

final class ClearClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    ClearClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhoneCallUtil.dialPhone(this.activity);
        this.dialog.dismiss();
    }
}
