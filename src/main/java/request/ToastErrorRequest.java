/*
 * Abstract HTTP callback whose error handler shows a toast built from the error code and message,
 * using the context passed to the constructor. The one-argument constructor passes a null
 * LoadingHelper.
 */
package request;

import android.content.Context;

import com.cyneno.common.LoadingHelper;

import http.HttpCallback;

public abstract class ToastErrorRequest extends HttpCallback {

    private Context context;

    public ToastErrorRequest(Context context) {
        this(context,null);
    }

    public ToastErrorRequest(Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.context = context;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LoadingHelper.showToast(context, errorCode, errorMsg);
    }

}
