/*
 * Background service that plays one bundled MP3 asset each time it is started. onStartCommand goes
 * through the lazily created binder to playAudio. playAudio releases any earlier player, builds a
 * new MediaPlayer from the asset's file descriptor and prepares it asynchronously.
 * AudioPreparedListener then starts playback by reading the package-visible mediaPlayer field.
 * onDestroy releases whatever player is left, and START_STICKY lets the system restart the
 * service.
 */
package com.mireno.game.base.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;

public class AudioPlayService extends Service {
    private AudioPlayBinder binder;
    /**
     * Package-visible so that AudioPreparedListener can start it; it is replaced on every
     * playAudio call and set back to null in onDestroy.
     */
    MediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener preparedListener = new AudioPreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new AudioCompletionListener(this);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getBinder().playAudio();
        return Service.START_STICKY;
    }

    /**
     * Created on first use, so onBind and onStartCommand hand out one shared binder instance.
     */
    private AudioPlayBinder getBinder() {
        if (binder == null) {
            synchronized (AudioPlayService.class) {
                if (binder == null)
                    binder = new AudioPlayBinder();
            }
        }
        return binder;
    }

    public class AudioPlayBinder extends Binder {

        void playAudio() {

            Log.i("AudioPlayService", "playAudio");
            try {
                // Releasing first means a second start cuts off the sound already playing instead
                // of playing over it.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // 设置系统的音量
                AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Writes the current music-stream volume back unchanged, and flag 0 asks for no
                // volume UI to be shown.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);

                // 播放指定音频
                AssetFileDescriptor afd = getAssets().openFd("coupon_voice_music.mp3");
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
                afd.close();
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                // Returns at once, and playback starts later in AudioPreparedListener. If openFd
                // throws, mediaPlayer stays null; if setDataSource throws, an unprepared player is
                // left in the field.
                mediaPlayer.prepareAsync();// 播放
            } catch (IOException e) {
            }
        }
    }
}
