package app.login;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;

/**
 * The user cancelled the platform authorisation: the loading is closed and a toast tells it.
 */
class BindResultToast implements Runnable {
    final LoginShareCallback owner;

    BindResultToast(LoginShareCallback owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.callback != null) {
            owner.callback.hideLoading();
        }
        AndroidUtil.showShortToast(owner.context, R.string.game_nomal_shouquan_erroe_tip);
    }
}
