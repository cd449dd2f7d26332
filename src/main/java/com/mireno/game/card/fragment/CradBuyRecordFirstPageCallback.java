/*
 * Handles the answer to the first-page request started by CradBuyRecordFragment.loadFirstPage. A
 * success with error code 0 goes to a CradBuyRecordFirstPageTask posted on GameApplication's main
 * handler. A failure shows the message, switches the fragment to its error view and puts any
 * footer into retry.
 */
package com.mireno.game.card.fragment;

import android.content.Context;

import com.mireno.game.GameApplication;

import cardmodel.CardConsumeResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class CradBuyRecordFirstPageCallback extends HttpCallback {
    final CradBuyRecordFragment fragment;

    CradBuyRecordFirstPageCallback(CradBuyRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        dispatchResult((CardConsumeResult) response);
    }

    public void dispatchResult(CardConsumeResult response) {
        // Only code 0 posts a task; any other code ends here and leaves the fragment as it is.
        if (response.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new CradBuyRecordFirstPageTask(this, response));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        fragment.showToastAsync(errorMsg);
        fragment.showState(2);
        fragment.setupFooter();
    }
}
