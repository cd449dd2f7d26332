/*
 * Closes the dialog on tap if it is showing and then, when the page has photos, restarts the
 * banner auto-play; a tap on an already closed dialog does nothing.
 */
package com.mireno.game.games.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框监听器
 */
class DismissDialogListener implements View.OnClickListener {

    final BusinessDetailsPageActivity activity;
    final Dialog dialog;

    DismissDialogListener(BusinessDetailsPageActivity act, Dialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (activity.hasPhotos) activity.photoPager.startAutoPlay();
        }
    }
}
