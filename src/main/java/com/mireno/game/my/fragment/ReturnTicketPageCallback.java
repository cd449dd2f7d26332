/*
 * Handles the result of a next-page request for ReturnTicketFragment; the fragment's toast helper
 * is passed to HttpCallback. On success it posts a ReturnTicketPageTask on the main handler to
 * append records. On failure it toasts any non-empty message and puts the footer into retry.
 * pageIndex is not changed, so a footer tap asks for the same page again.
 */
package com.mireno.game.my.fragment;

import android.content.Context;

import app.holder.SpendLogHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class ReturnTicketPageCallback extends HttpCallback
{
	final ReturnTicketFragment fragment;

	ReturnTicketPageCallback(ReturnTicketFragment fragment, Context context, LoadingHelper helper)
	{
		super(context, helper);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result)
	{
		handleResponse((SpendLogHolder)result);
	}

	public void handleResponse(final SpendLogHolder response)
	{
		GameApplication.getMainHandler().post(new ReturnTicketPageTask(this, response));
	}

    @Override
    public void onError(int errorCode, String error) {
        if(!StringUtil.isEmptyOrNull(error)){
            fragment.showToastAsync(error);
        }
        // No showState call, so the list stays on screen and idle is unchanged.
        fragment.bindFooter();
    }

}
