package app.ui.dialog;

import com.cyneno.common.StringUtil;

import netmodel.BaseResponse;

/**
 * Shows the server's answer to the complaint as a toast. Runs on the main thread.
 */
final class PostSuccessRunnable implements Runnable {

    final PostSuccessCallback callback;
    final BaseResponse response;

    PostSuccessRunnable(PostSuccessCallback callback, BaseResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (!StringUtil.isEmptyOrNull(response.getErrMsg())) {
            ToastUtil.showToast(AppUtil.getAppContext(), response.getErrMsg());
        }
    }
}
