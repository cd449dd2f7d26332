package com.mireno.game.my.activity;

/**
 * Runs updateSignature with the text captured when the task was created. Only the owner's activity
 * is used.
 */
class DetailedInfoDelayedTask implements Runnable {

    final DetailedInfoActivity.FileUploadListener owner;
    final String text;

    DetailedInfoDelayedTask(DetailedInfoActivity.FileUploadListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        this.owner.activity.updateSignature(text);
    }
}
