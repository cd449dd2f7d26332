package http;

import netmodel.BaseResponse;

/**
 * Hands one answer to its HttpCallback on the main thread.
 */
class DeliverTask implements Runnable {

    final HttpCallback callback;
    final BaseResponse response;

    DeliverTask(HttpCallback callback, BaseResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.deliver(response);
    }
}
