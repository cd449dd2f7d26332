/*
 * Runs on the main thread after a failed coin submission: it allows submitting again, shows the
 * error message and clears the activity's adapter.
 */
package com.mireno.game.equipment.activity;

class ErrorNotifier implements Runnable {

    final CoinResultCallback owner;
    final String errorMsg;

    ErrorNotifier(CoinResultCallback owner, String errorMsg) {
        this.owner = owner;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        owner.activity.canSubmit = true;
        owner.activity.showToastAsync(errorMsg);
        owner.activity.clearAdapter();
    }
}
