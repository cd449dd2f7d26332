package com.cyneno;

/**
 * Hands one answer to its RequestCallback on the main thread.
 */
class RequestResultTask<T> implements Runnable {

    final RequestCallback<T> callback;
    final int code;
    final String msg;
    final T result;

    RequestResultTask(RequestCallback<T> callback, int code, String msg, T result) {
        this.callback = callback;
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public void run() {
        callback.dispatch(code, msg, result);
    }
}
