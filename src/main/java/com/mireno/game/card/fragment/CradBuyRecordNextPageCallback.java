/*
 * Handles the answer to a next-page request from loadNextPage. Code 0 goes to a
 * CradBuyRecordNextPageTask on GameApplication's main handler. A failure shows the message and
 * turns the footer into a retry control, and the rows already shown stay in place.
 */
package com.mireno.game.card.fragment;

import android.content.Context;

import com.mireno.game.GameApplication;

import cardmodel.CardConsumeResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class CradBuyRecordNextPageCallback extends HttpCallback {
    final CradBuyRecordFragment fragment;

    CradBuyRecordNextPageCallback(CradBuyRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        dispatchResult((CardConsumeResult) response);
    }

    public void dispatchResult(CardConsumeResult response) {
        if (response.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new CradBuyRecordNextPageTask(this, response));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        fragment.showToastAsync(errorMsg);
        fragment.setupFooter();
    }
}
