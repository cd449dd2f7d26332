package app.login;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;

import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * The platform authorisation failed: the loading is closed, a toast tells it, and event 28 lets
 * an account screen reload its binding state.
 */
class BindResultWithEvent implements Runnable {
    final LoginShareCallback owner;

    BindResultWithEvent(LoginShareCallback owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.callback != null) {
            owner.callback.hideLoading();
        }
        AndroidUtil.showShortToast(owner.context, R.string.game_nomal_shouquan_erroe_tip);
        MessageBus.getInstance().post(new ValueHolder(28));
    }
}
