package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogUtil {

    /** A title, a message, Cancel and an OK button; OK closes the dialog and runs the listener. */
    public static void showConfirmDialog(Context context, String message, int titleRes, int okRes,
                                         View.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(okRes, new ConfirmButtonListener(okListener))
                .show();
    }
}
