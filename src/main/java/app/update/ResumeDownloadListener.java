/*
 * Continue handler in the cancel-confirmation dialog: it shows the progress dialog again while the
 * download keeps running.
 */
package app.update;

import android.view.View;

class ResumeDownloadListener implements View.OnClickListener {

    final DownloadCancelListener owner;

    ResumeDownloadListener(DownloadCancelListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View v) {
        if (!UpdateManager.downloadDialog.isShowing()) {
            UpdateManager.downloadDialog.show();
        }
    }


}
