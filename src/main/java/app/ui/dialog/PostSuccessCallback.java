/*
 * HTTP callback that, on success, wraps the response in a PostSuccessRunnable and posts it to the
 * GameApplication handler. Errors are ignored.
 */
package app.ui.dialog;

import android.content.Context;

import com.mireno.game.GameApplication;

import http.HttpCallback;

import netmodel.BaseResponse;

final class PostSuccessCallback extends HttpCallback {

    PostSuccessCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler().post(new PostSuccessRunnable(this, response));
    }

    @Override
    public void onError(int errcode, String message) {}
}
