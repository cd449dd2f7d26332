/*
 * Runs a device request behind a loading indicator and shows a phone dialog when the request
 * succeeds. showDeviceInfoDialog clears the shared canShow flag, shows a LoadingToast and posts a
 * DeviceInfoRequestTask to the main handler. DeviceInfoCallback and ShowSuccessTask set the flag
 * back to true and hide the indicator. ShowSuccessTask calls showPhoneDialog once the server
 * answers with error code 0.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.home.http.bean.DeviceInformationBean;

import app.ui.dialog.AppUtil;
import app.ui.popup.LoadingToast;

public class DeviceInfoDialogs {
    // Blocks a second request while one is still pending.
    static boolean canShow = true;

    public static void showDeviceInfoDialog(Activity activity, DeviceInformationBean deviceInfo) {
        // While canShow is false this call does nothing, so a repeat tap during the wait starts no
        // second request.
        if (DeviceInfoDialogs.canShow) {
            DeviceInfoDialogs.canShow = false;
            LoadingToast loadingDialog = new LoadingToast(activity);
            loadingDialog.show();

            // The request starts 2000 ms after the indicator appears.
            GameApplication.getMainHandler()
                           .postDelayed(new DeviceInfoRequestTask(loadingDialog,
                                                                  activity,
                                                                  deviceInfo),
                                                                  2000L);
        }

    }

    /**
     * Reuses the no-title dialog layout: the ll_nomal section is hidden and the ll_phone section
     * is shown.
     */
    @SuppressLint("WrongConstant")
    static void showPhoneDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.no_title_dialog, null);

        LinearLayout llNomal = (LinearLayout) contentView.findViewById(R.id.ll_nomal);
        llNomal.setVisibility(View.GONE);

        LinearLayout llPhone = (LinearLayout) contentView.findViewById(R.id.ll_phone);
        llPhone.setVisibility(View.VISIBLE);

        TextView tvClear = (TextView) contentView.findViewById(R.id.tv_clear);
        TextView tvNoClear = (TextView) contentView.findViewById(R.id.tv_noclear);
        // tv_noclear dials the phone and then closes the dialog. tv_clear only closes it.
        tvNoClear.setOnClickListener(new ClearClickListener(activity, dialog));
        tvClear.setOnClickListener(new DismissClickListener(dialog));

        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.show();

        // The width is set after show() to 0.8 of the first screen-size value. For example, 1080
        // gives 864.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (0.8 * (AppUtil.getScreenSize())[0]);
        dialog.getWindow().setAttributes(lp);

    }

}
