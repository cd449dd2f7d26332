/*
 * Runs the in-app update flow. checkUpdate sends an update request whose callback posts to a
 * main-thread handler, which opens the update dialog. The download button calls downloadApk, which
 * runs a DownloadTask with this object as its listener and shows a progress dialog. When the
 * download finishes, the APK installer is launched and the process is killed two seconds later; a
 * failure during a forced update kills it at once. The two dialogs are static, so the listener
 * classes reach the current ones through the class.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.cyneno.RequestManager;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.AppVersion;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.LogUtils;
import com.cyneno.common.ui.DialogHelper;

import app.task.DownloadListener;
import app.task.DownloadTask;
import app.task.TaskExecutor;
import app.update.bean.AppUpdateInfo;
import app.update2.AppUpdateTask;
import app.ui.dialog.AppUtil;
import app.ui.dialog.FileProviderUtil;

import java.io.File;

public class UpdateManager implements DownloadListener {
    private static final String TAG = "UpdateManager";
    /**
     * Package-visible so the listener classes can build dialogs and toasts with it.
     */
    Context context;
    /**
     * Static and replaced on every download; the cancel, exit and resume listeners all act on the
     * latest one.
     */
    static ProgressDialog downloadDialog;
    static DialogHelper updateDialog;
    /**
     * Set by downloadApk; ExitListener cancels it.
     */
    DownloadTask downloader = null;
    /**
     * Written by UpdateCallback from the server response and read by onFailure.
     */
    boolean forceUpdate = false;

    static final int MSG_SHOW_UPDATE = 1;
    static final int MSG_TOAST = 2;

    /**
     * Bound to the main looper, so dialogs and toasts run on the UI thread whichever thread sends
     * the message.
     */
    Handler handler = new UpdateHandler(this, Looper.getMainLooper());

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate(Context context, boolean manualCheck, LoadingHelper loading) {
        // A showing progress dialog means a download is under way, so a second check is skipped.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            return;
        }

        // Loaded before the request because UpdateCallback compares the server version against
        // AppVersion.
        AppVersion.init(context);
        AppUpdateTask task = new AppUpdateTask(new UpdateCallback(this, context, loading, manualCheck));
        RequestManager.getInstance().execute(task);
    }

    @SuppressLint("WrongConstant")
    public void showUpdateDialog(final AppUpdateInfo appUpdateInfo) {
        LogUtils.logVerbose(TAG, "showUpdateDialog");
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_apk_version_dialog, null);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView message = (TextView) view.findViewById(R.id.tv_update_info);

        if (appUpdateInfo.getVersionInfo() != null) {
            // The HTML is turned into plain text by String.valueOf, so markup tags are dropped
            // rather than styled.
            message.setText(String.valueOf(Html.fromHtml(appUpdateInfo.getVersionInfo())));
        }
        CardView cancel = (CardView) view.findViewById(R.id.cv_cancel);
        CardView download = (CardView) view.findViewById(R.id.cv_download);
        ImageView closeImg = (ImageView) view.findViewById(R.id.iv_close);
        // Example: current version 12, minimum 10 and not forced lets the user skip; a minimum of
        // 12, or the force flag, hides both skip controls.
        boolean canSkip = appUpdateInfo.getCurrentVersion() > appUpdateInfo.getMinRequireVersion()
                && !appUpdateInfo.isForceUpdate();
        llCancel.setVisibility(canSkip ? View.VISIBLE : View.GONE);
        closeImg.setVisibility(canSkip ? View.VISIBLE : View.GONE);

        /*********设置点击事件**********/
        closeImg.setOnClickListener(new CloseDialogListener(this, dialog));
        cancel.setOnClickListener(new CancelDialogListener(this, dialog));
        download.setOnClickListener(new DownloadClickListener(this, dialog, appUpdateInfo));

        /*******支持滑动显示全部信息*******/
        message.setMovementMethod(new ScrollingMovementMethod());

        /*********对话框不可取消**********/
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();

        /*********设置dialog的宽度**********/
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Set after show, when the window exists. Example: a screen width of 1080 gives (int)
        // 928.8 = 928 pixels.
        attributes.width = (int) (AppUtil.getScreenSize()[0] * 0.86);
        dialog.getWindow().setAttributes(attributes);
    }

    void downloadApk(final String url, final boolean forceExit) {
        LogUtils.logVerbose(TAG, "downloadApk->" + url);
        /************* downloadDialog *************/
        downloadDialog = new ProgressDialog(context);
        // Max 100 treats progress values as percentages.
        downloadDialog.setMax(100);
        // Cancel with the back key triggers DownloadCancelListener, which asks whether to stop or
        // continue.
        downloadDialog.setCancelable(true);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setTitle(R.string.fire_soft_update_downloading);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnCancelListener(new DownloadCancelListener(this, forceExit));

        // onSuccess reads this same path, so the two strings must stay identical.
        downloader = new DownloadTask(url, Environment.getExternalStorageDirectory() + "/download/update.apk");
        // The listener is set before the task runs, so no progress or result callback is missed.
        downloader.setListener(this);
        TaskExecutor.getInstance().execute(downloader);
        downloadDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        // Zero or negative progress leaves the bar unchanged.
        if (downloadDialog != null && progress > 0) {
            downloadDialog.setProgress(progress);
        }
    }

    @Override
    public void onFailure(int errorcode, String errormsg) {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        AndroidUtil.showShortToast(context, errormsg);
        if (forceUpdate) { // 强制更新时强杀进程
            // The forced-update flag from the last check decides whether a failed download ends
            // the app.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onSuccess() {
        // The cancel-confirmation dialog may still be open if the download finished while the user
        // was deciding.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }

        File file = new File(Environment.getExternalStorageDirectory() + "/download/update.apk");
        // If the file is missing, the dialogs close and nothing else happens; the process is not
        // killed.
        if (file.exists()) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri;
            //判断sdk版本，7.0以上使用FileProvider方式安装
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0, file URIs cannot be passed to another app, so a FileProvider
                // content URI with a read grant is used instead.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, FileProviderUtil.fileProviderAuthority, file);
            } else {
                uri = Uri.fromFile(file);
            }
            // This MIME type makes the system open the package installer for the file.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);

            // 2秒后结束当前进程
            GameApplication.getMainHandler().postDelayed(new ExitRunnable(this), 2000);
        }
    }
}
