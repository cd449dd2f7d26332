/*
 * Runs when the download progress dialog is cancelled, for example with the back key. It asks the
 * user to stop or continue through a shared confirmation dialog. The forceExit flag is read later
 * by ExitListener.
 */
package app.update;

import android.content.DialogInterface;

import com.cyneno.R;
import com.cyneno.common.ui.DialogHelper;

class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final UpdateManager owner;

    final boolean forceExit;

    DownloadCancelListener(UpdateManager mngr, boolean exit) {
        owner = mngr;
        forceExit = exit;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A new confirmation dialog replaces the static one each time, so ExitListener and
        // UpdateManager.onSuccess dismiss the latest one.
        UpdateManager.updateDialog = new DialogHelper(owner.context);
        UpdateManager.updateDialog.setTitle(R.string.app_name);
        UpdateManager.updateDialog.setMessage(com.mireno.game.R.string.fire_soft_update_is_donwnload_cancel);
        UpdateManager.updateDialog.setNegativeButton(com.mireno.game.R.string.game_cancel, new ExitListener(this));
        UpdateManager.updateDialog.setPositiveButton(com.mireno.game.R.string.fire_soft_update_downloading_go_on, new ResumeDownloadListener(this));
        UpdateManager.updateDialog.show();
    }


}
