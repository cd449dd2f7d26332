/*
 * HTTP callback for the lottery info request made by GameApplication. On success the response is
 * cast to LotteryData and passed to GameInfoTask on the main handler. On error the message is
 * toasted on the current topActivity, which is null while no activity is resumed.
 */
package com.mireno.game;

import android.content.Context;

import app.recharge.model.LotteryData;
import http.HttpCallback;
import netmodel.BaseResponse;
import app.ui.dialog.ToastUtil;

class GameInfoCallback extends HttpCallback {

    final GameApplication application;

    GameInfoCallback(GameApplication application, Context mContext) {
        super(mContext);
        this.application = application;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleGameInfo((LotteryData) response);
    }

    public void handleGameInfo(LotteryData response) {
        GameApplication.getMainHandler().post(new GameInfoTask(this, response));
    }

    @Override
    public void onError(int errorCode, String msg) {
        ToastUtil.showToast(GameApplication.topActivity, msg);
    }
}
