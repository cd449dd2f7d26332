/*
 * Starts playback once asynchronous preparation finishes; it starts service.mediaPlayer, the
 * player playAudio created most recently, and does not use the mp argument.
 */
package com.mireno.game.base.service;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayService service;

    AudioPreparedListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        service.mediaPlayer.start();
    }
}
