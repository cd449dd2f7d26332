package com.mireno.game.equipment.activity;

// Refreshes the device state once per second
class CoinRefreshTask implements Runnable {

    final NoDirectEquipCoinActivity activity;

    CoinRefreshTask(NoDirectEquipCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity. requestDeviceState();
        // The task reschedules itself. Polling stops only when this task is removed from handler.
        activity. handler.postDelayed(this, 1000L);
    }
}
