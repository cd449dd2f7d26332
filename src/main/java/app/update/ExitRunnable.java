/*
 * Task that kills the app's own process; it is posted after the installer starts.
 */
package app.update;

class ExitRunnable implements Runnable {

    final UpdateManager owner;

    ExitRunnable(UpdateManager mngr) {
        owner = mngr;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
