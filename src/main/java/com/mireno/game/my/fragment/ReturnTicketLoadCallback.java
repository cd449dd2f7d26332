/*
 * Receives the result of a first-page return-ticket request for ReturnTicketFragment. On success
 * it casts the result to SpendLogHolder and posts a ReturnTicketFirstPageTask to the main handler,
 * so list and view changes run on the main thread. On failure it toasts any message, shows the
 * no-network state and switches the footer to retry.
 */
package com.mireno.game.my.fragment;

import android.content.Context;

import app.holder.SpendLogHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class ReturnTicketLoadCallback extends HttpCallback
{
	final ReturnTicketFragment fragment;

	ReturnTicketLoadCallback(ReturnTicketFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse result)
    {
         handleResponse((SpendLogHolder)result);
    }

    public void handleResponse(final SpendLogHolder response)
    {
        GameApplication.getMainHandler().post(new ReturnTicketFirstPageTask(this, response));
    }

    @Override
    public void onError(int errorCode, String error)
    {
        if(!StringUtil.isEmptyOrNull(error)){
            fragment.showToastAsync(error);
        }

        // State 2 also sets idle back to true, so pull-to-refresh or the retry text can start a
        // new request.
        fragment.showState(2);
        fragment.bindFooter();
    }

}
