/*
 * Receives the upload token response. A zero error code stores the new token; otherwise the
 * previous value stays. In either case every thread waiting on the holder's lock is woken, so
 * getToken returns.
 */
package com.mireno.game;

import com.cyneno.ResponseCallback;

import models.TokenInfo;
import netmodel.BaseResponse;

class TokenResponseCallback implements ResponseCallback {

    final TokenHolder holder;

    TokenResponseCallback(TokenHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleTokenResult((TokenInfo) response);
    }

    public void handleTokenResult(TokenInfo response) {
        if (response.getErrorCode() == 0) {
            holder.token = response.getToken();
        }

        // notifyAll must be called while holding the same monitor the waiter uses.
        synchronized (holder.lock) {
            holder.lock.notifyAll();
        }
    }
}
