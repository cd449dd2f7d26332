/*
 * Keeps one lazily created LoadingDialog per helper, so repeated showLoading calls reuse it and
 * only update its message.
 */
package com.cyneno.common;

import android.content.Context;
import com.cyneno.common.ui.LoadingDialog;

public class LoadingHelper {

    private Context context;
    private LoadingDialog dialog;

    public LoadingHelper(Context context) {
        this.context = context;
    }

    public void showLoading(String message) {
        if(dialog == null) {
            dialog = new LoadingDialog(context);
        }
        dialog.setMessage(message);
        // The isShowing check lets showLoading be called again while visible just to change the
        // text, without showing the dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isLoading() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public static void showToast(Context context, int code, String message) {
        // A null message shows no toast.
        if (message != null) {
            AndroidUtil.showShortToast(context, message);
        }
    }
}
