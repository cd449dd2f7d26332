/*
 * Main-thread receiver for UpdateCallback's messages: it opens the update dialog or shows a toast,
 * so network results never touch the UI from another thread.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyneno.common.AndroidUtil;

import app.update.bean.AppUpdateInfo;

class UpdateHandler extends Handler {

    final UpdateManager owner;

    UpdateHandler(UpdateManager mngr, Looper looper) {
        // The looper passed in decides the thread; UpdateManager passes the main looper.
        super(looper);
        owner = mngr;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UpdateManager.MSG_SHOW_UPDATE:// 升级提示
                AppUpdateInfo info = (AppUpdateInfo) msg.obj;
                owner.showUpdateDialog(info);
                break;
            case UpdateManager.MSG_TOAST:
                AndroidUtil.showShortToastRes(
                        owner.context, msg.arg1);
                break;
            default:
                break;
        }
    }
}
