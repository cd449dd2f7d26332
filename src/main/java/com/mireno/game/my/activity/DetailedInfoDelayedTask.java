package com.mireno.game.my.activity;

/**
 * Runs updateAvatar with the URL captured when the task was created. Only the owner's activity
 * is used.
 */
class DetailedInfoDelayedTask implements Runnable {

    final DetailedInfoActivity.FileUploadListener owner;
    final String avatarUrl;

    DetailedInfoDelayedTask(DetailedInfoActivity.FileUploadListener owner, String avatarUrl) {
        this.owner = owner;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void run() {
        this.owner.activity.updateAvatar(avatarUrl);
    }
}
