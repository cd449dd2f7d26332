/*
 * Handles the logout confirm button: it shows the loading view, then starts LogoutRunnable on a
 * new thread so the logout work leaves the calling thread. Nothing here hides the loading view
 * again.
 */
package app.login;

import android.content.Context;
import android.view.View;

import com.cyneno.common.LoadingHelper;

final class LogoutClickListener implements View.OnClickListener {
    final LoadingHelper callback;
    final Context context;

    LogoutClickListener(LoadingHelper callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        callback.showLoading("");
        new Thread(new LogoutRunnable(this)).start();
    }
}
