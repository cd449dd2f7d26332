/*
 * Shows a ProtocolDialog for the given activity, passing the click listener through together with
 * the value 0.0.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.ui.webview.ProtocolDialog;

public class ClickDialogHelper {
    public ClickDialogHelper() {}

    public void showClickDialog(Activity activity, View.OnClickListener listener) {
        ProtocolDialog dialog = new ProtocolDialog(activity, listener, 0.0);
        dialog.show();
    }

}
