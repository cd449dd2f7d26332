/*
 * Completion callback for the service's player; onCompletion does nothing, so the finished player
 * stays allocated until playAudio or onDestroy releases it.
 */
package com.mireno.game.base.service;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayService service;

    AudioCompletionListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
