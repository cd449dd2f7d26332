/*
 * On click, queues a PostStatsRunnable on the handler from GameApplication.getMainHandler(), then
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.mireno.game.GameApplication;

final class PostDismissListener implements OnClickListener {

    final Dialog dialog;

    PostDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameApplication.getMainHandler().post(new PostStatsRunnable(this));
        dialog.dismiss();
    }
}
