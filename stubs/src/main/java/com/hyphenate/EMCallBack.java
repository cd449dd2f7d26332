/*
 * Stand-in for the Hyphenate (Easemob) IM SDK's EMCallBack (see com.hyphenate.chat.EMClient):
 * the outcome of a log-in or log-out.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
