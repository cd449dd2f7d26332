package app.login;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;

/**
 * WeChat is missing or cannot take the request: the loading is closed and a toast says so.
 */
class WechatNotInstalledToast implements Runnable {
    final LoginShareCallback owner;

    WechatNotInstalledToast(LoginShareCallback owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.callback != null) {
            owner.callback.hideLoading();
        }
        AndroidUtil.showShortToast(owner.context, R.string.wxcart_version);
    }
}
