/*
 * Receives the reply to an online exchange request. onSuccess passes every reply, whatever its
 * error code, to an ExchangeResultTask on the main handler. onError shows its message as a short
 * toast, and shows nothing when the message is null or empty.
 */
package app.exchange;

import android.content.Context;
import android.widget.Toast;

import com.mireno.game.GameApplication;
import com.cyneno.common.StringUtil;

import http.HttpCallback;
import netmodel.BaseResponse;

class ExchangeSubmitCallback extends HttpCallback {
    final OnlineExchangeViewHolder owner;

    ExchangeSubmitCallback(OnlineExchangeViewHolder owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler()
                .post(new ExchangeResultTask(this, response));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (!StringUtil.isEmptyOrNull(errorMsg)) {
            Toast.makeText(owner.activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
