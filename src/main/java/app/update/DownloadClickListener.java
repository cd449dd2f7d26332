/*
 * Download button handler for the update dialog: it closes the dialog and starts the APK download
 * with the info's forced-update flag.
 */
package app.update;

import android.app.Dialog;
import android.view.View;

import com.cyneno.common.StringUtil;

import app.update.bean.AppUpdateInfo;

class DownloadClickListener implements View.OnClickListener {

    final UpdateManager owner;

    final Dialog dialog;

    final AppUpdateInfo info;

    DownloadClickListener(UpdateManager update, Dialog d, AppUpdateInfo update_info) {
        owner = update;
        dialog = d;
        info = update_info;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // 下载更新
        if (!StringUtil.isEmptyOrNull(info.getUrl())) {
            owner.downloadApk(info.getUrl(), info.isForceUpdate());
        }
    }


}
