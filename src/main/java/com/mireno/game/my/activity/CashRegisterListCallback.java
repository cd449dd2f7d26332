/*
 * Handles the first-page reply for CashRegisterActivity's list. Success casts the reply to
 * EntryListHolder and posts a CashRegisterListTask to the main handler, which rebuilds the list.
 * Failure updates the activity directly instead of going through the handler.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.model4.EntryListHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class CashRegisterListCallback extends HttpCallback {

	final CashRegisterActivity activity;

	CashRegisterListCallback(CashRegisterActivity activity, Context ctx, LoadingHelper helper) {
		super(ctx, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((EntryListHolder) response);
	}

	public void postResult(EntryListHolder response) {
		GameApplication.getMainHandler().post(new CashRegisterListTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// On failure it shows the message and error state 2, then sets up the footer.
		this.activity.showToastAsync(errorMessage);
		this.activity.showState(2);
		this.activity.setupFooter();
	}

}
