/*
 * Callback for the lottery-count request from requestLuckyDraw. A success is cast to LotteryData
 * and handled by a LuckyDrawResultRunnable posted on the main handler; an error toasts its
 * message.
 */
package app.ui.dialog;

import android.content.Context;

import http.HttpCallback;
import app.recharge.model.LotteryData;
import com.mireno.game.GameApplication;
import netmodel.BaseResponse;

final class LuckyDrawCallback extends HttpCallback {
    final Context context;

    /**
     * requestLuckyDraw passes the same context twice; the second is kept for toasts and for the
     * dialog.
     */
    LuckyDrawCallback(Context context, Context context2) {
        super(context);
        this.context = context2;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleLuckyDraw((LotteryData) response);
    }

    public void handleLuckyDraw(LotteryData result) {
        GameApplication.getMainHandler().post(new LuckyDrawResultRunnable(this, result));
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.showToast(this.context, message);
    }
}
