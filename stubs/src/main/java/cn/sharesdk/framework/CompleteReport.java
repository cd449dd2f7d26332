/*
 * Part of the ShareSDK stand-in (see ShareSDK): tells the listener, on the main looper, that an
 * action completed.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

final class CompleteReport implements Runnable {
    final Platform platform;
    final PlatformActionListener listener;
    final int action;
    final HashMap<String, Object> result;

    CompleteReport(Platform platform, PlatformActionListener listener, int action, HashMap<String, Object> result) {
        this.platform = platform;
        this.listener = listener;
        this.action = action;
        this.result = result;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onComplete(platform, action, result);
        }
    }
}
