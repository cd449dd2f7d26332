/*
 * Receives the outcome of a third-party login started by LoginUtils.shareLogin and hands each
 * outcome to a runnable posted on GameApplication's main handler. Success goes to
 * ShareSuccessRunnable, which reads fromLogin from this object to decide what to publish.
 */
package app.login;

import android.content.Context;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatFavoriteNotSupportedException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.share.PlatformInfoResult;
import com.cyneno.share.ShareCallback;
import com.cyneno.share.ShareRequest;

final class LoginShareCallback implements ShareCallback {
    final Boolean fromLogin;
    final LoadingHelper callback;
    final Context context;

    LoginShareCallback(Boolean fromLogin, LoadingHelper callback, Context context) {
        this.fromLogin = fromLogin;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onComplete(ShareRequest shareData, PlatformInfoResult loginInfo) {
        // The follow-up runs on the handler from GameApplication.getMainHandler, not on the thread
        // that delivered the result.
        GameApplication.getMainHandler().post(new ShareSuccessRunnable(this, loginInfo));
    }

    @Override
    public void onError(ShareRequest shareData, Throwable e) {
        // The three WeChat exceptions (client missing, timeline or favorites unsupported) all lead
        // to WechatNotInstalledToast; any other error gets BindResultWithEvent, and the stack
        // trace is printed in both cases.
        if ((e instanceof WechatClientNotExistException)
                || (e instanceof WechatTimelineNotSupportedException)
                || (e instanceof WechatFavoriteNotSupportedException)) {
            GameApplication.getMainHandler().post(new WechatNotInstalledToast(this));
        } else {
            GameApplication.getMainHandler().post(new BindResultWithEvent(this));
        }
        e.printStackTrace();
    }

    @Override
    public void onCancel(ShareRequest shareData) {
        GameApplication.getMainHandler().post(new BindResultToast(this));
    }
}
