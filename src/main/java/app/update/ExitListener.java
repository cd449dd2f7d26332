/*
 * Stop handler in the cancel-confirmation dialog: it closes both update dialogs, cancels any
 * running download, and ends the process when the update was forced.
 */
package app.update;

import android.view.View;

class ExitListener implements View.OnClickListener {

    final DownloadCancelListener owner;

    ExitListener(DownloadCancelListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.updateDialog.dismiss();
        if (owner.owner.downloader != null) {
            // downloader is null only if no download was started.
            owner.owner.downloader.cancel();
        }

        UpdateManager.downloadDialog.dismiss();

        // For a forced update the app may not keep running on the old version, so the process is
        // killed.
        if (owner.forceExit) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


}
