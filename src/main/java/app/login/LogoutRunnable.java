/*
 * Thread body that logs out using the context held by the LogoutClickListener that started it.
 */
package app.login;

class LogoutRunnable implements Runnable {
    final LogoutClickListener clickListener;

    LogoutRunnable(LogoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        LoginUtils.logoutAndClearPush(clickListener.context);
    }
}
