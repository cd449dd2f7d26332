/*
 * Callback for the game list request. A success is posted to the main handler as a
 * GameListUpdater, which edits the fragment's list there, and an error shows its message through
 * the fragment's showToastAsync.
 */
package com.mireno.game.games;

import android.content.Context;

import app.model3.CityListData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 游戏列表数据，更新到Handler操作
 */
class GameListCallback extends HttpCallback {

    final GameFragment fragment;

    GameListCallback(GameFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * The list and adapter are touched only inside the posted Runnable, on the main handler's
     * thread, never directly in this method.
     */
    @Override
    public void onSuccess(BaseResponse result) {
        // The request answers with the store list parsed as CityListData.
        GameApplication.getMainHandler().post(new GameListUpdater(this, (CityListData) result));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        fragment.showToastAsync(errorMsg);
    }
}
