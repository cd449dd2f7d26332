package com.cyneno;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.cyneno.common.LoadingHelper;

import http.HttpClient;
import netmodel.BaseResponse;

/**
 * Callback of the requests that hand over a typed result. On the main thread it hides the caller's
 * loading and calls onSuccess for ret_code 0, onError when the request could not reach the server,
 * and onFailed for any other code. The answers carry no result fields yet, so the result is null.
 */
public abstract class RequestCallback<T> implements ResponseCallback {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Codes BaseHttpTask gives a request that failed before an answer came: an exception on the
     * way (3) or a bad URL or body (4).
     */
    private static final int CODE_NO_ANSWER = 3;
    private static final int CODE_BAD_REQUEST = 4;

    protected Context context;
    protected LoadingHelper loadingHelper;

    public RequestCallback(Context context) {
        this(context, null);
    }

    public RequestCallback(Context context, LoadingHelper loadingHelper) {
        this.context = context;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response == null) {
            deliver(CODE_NO_ANSWER, null, null);
        } else {
            deliver(response.getErrorCode(), response.getErrMsg(), null);
        }
    }

    private void deliver(int code, String msg, T result) {
        MAIN_HANDLER.post(new RequestResultTask<T>(this, code, msg, result));
    }

    void dispatch(int code, String msg, T result) {
        if (loadingHelper != null) {
            loadingHelper.hideLoading();
        }
        if (code == 0) {
            onSuccess(result);
        } else if (code == CODE_NO_ANSWER || code == CODE_BAD_REQUEST) {
            onError(new VolleyError(msg));
        } else {
            if (code == HttpClient.CODE_INVALID_TOKEN) {
                HttpClient.handleInvalidToken(context);
            }
            onFailed(result, code, msg);
        }
    }

    public abstract void onSuccess(T response);

    public void onFailed(T response, int code, String msg) {
        if (code != HttpClient.CODE_INVALID_TOKEN) {
            LoadingHelper.showToast(context, code, msg);
        }
    }

    public void onError(VolleyError error) {
        LoadingHelper.showToast(context, CODE_NO_ANSWER, error.getMessage());
    }
}
