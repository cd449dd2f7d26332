/*
 * Handles the reply for a later page of CashRegisterActivity's list. Success casts to
 * EntryListHolder and posts a CashRegisterMoreTask to the main handler, which appends the items.
 * Failure toasts the message, shows error state 2 and sets up the footer, the same as a failed
 * first page.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.model4.EntryListHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class CashRegisterMoreCallback extends HttpCallback {

	final CashRegisterActivity activity;

	CashRegisterMoreCallback(CashRegisterActivity activity, Context ctx, LoadingHelper helper) {
		super(ctx, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((EntryListHolder) response);
	}

	public void postResult(EntryListHolder response) {
		GameApplication.getMainHandler().post(new CashRegisterMoreTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		this.activity.showToastAsync(errorMessage);
		this.activity.showState(2);
		this.activity.setupFooter();
	}

}
