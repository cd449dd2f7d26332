package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyneno.ResponseCallback;
import com.cyneno.common.LoadingHelper;

import netmodel.BaseResponse;

/**
 * Base callback of the request tasks. The task answers on its worker thread; this callback moves
 * the answer to the main thread, hides the caller's loading, and calls onSuccess for ret_code 0 or
 * onError with the code and message otherwise.
 */
public abstract class HttpCallback<T extends BaseResponse> implements ResponseCallback {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Context context;
    protected LoadingHelper loadingHelper;

    public HttpCallback(Context context) {
        this(context, null);
    }

    public HttpCallback(Context context, LoadingHelper loadingHelper) {
        this.context = context;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public void onResponse(BaseResponse response) {
        MAIN_HANDLER.post(new DeliverTask(this, response));
    }

    public abstract void onSuccess(T response);

    /**
     * Toasts the message. The invalid-token code was already handed to HttpClient's session
     * callback, which tells the user itself.
     */
    public void onError(int code, String msg) {
        if (code != HttpClient.CODE_INVALID_TOKEN) {
            LoadingHelper.showToast(context, code, msg);
        }
    }

    @SuppressWarnings("unchecked")
    void deliver(BaseResponse response) {
        if (loadingHelper != null) {
            loadingHelper.hideLoading();
        }
        if (response == null) {
            onError(-1, null);
        } else if (response.getErrorCode() == 0) {
            onSuccess((T) response);
        } else {
            if (response.getErrorCode() == HttpClient.CODE_INVALID_TOKEN) {
                HttpClient.handleInvalidToken(context);
            }
            onError(response.getErrorCode(), response.getErrMsg());
        }
    }
}
