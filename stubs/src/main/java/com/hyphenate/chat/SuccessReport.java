/*
 * Part of the Hyphenate IM stand-in (see EMClient): reports success on the main looper.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

final class SuccessReport implements Runnable {
    final EMCallBack callback;

    SuccessReport(EMCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
