/*
 * Part of the ShareSDK stand-in (see ShareSDK): tells the listener, on the main looper, that an
 * action failed.
 */
package cn.sharesdk.framework;

final class ErrorReport implements Runnable {
    final Platform platform;
    final PlatformActionListener listener;
    final int action;
    final Throwable error;

    ErrorReport(Platform platform, PlatformActionListener listener, int action, Throwable error) {
        this.platform = platform;
        this.listener = listener;
        this.action = action;
        this.error = error;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(platform, action, error);
        }
    }
}
