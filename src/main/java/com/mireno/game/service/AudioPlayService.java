/*
 * Plays the bundled coupon_voice_music.mp3 asset on the music stream. Each start command, or a
 * direct playAudio call through the binder, plays it. playAudio releases any earlier MediaPlayer,
 * builds a new one from the asset, and prepares it asynchronously. preparedListener starts
 * playback once it is ready. The shared mediaPlayer field is released again in onDestroy.
 */
package com.mireno.game.service;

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
    private PlayBinder mBinder;
    MediaPlayer mediaPlayer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding and starting share one lazily made PlayBinder.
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

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is not read, so a restart with a null intent still plays the sound.
        getBinder().playAudio();
        // START_STICKY lets the system recreate the service after it is killed, which plays the
        // sound again.
        return START_STICKY;
    }

    private PlayBinder getBinder() {
        if (mBinder == null) {
            // Double-checked creation locked on the class object, so only one PlayBinder is made
            // even if two threads race.
            synchronized (AudioPlayService.class) {
                if (mBinder == null) mBinder = new PlayBinder();
            }
        }
        return mBinder;
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // 在开始播放之前调用这个方法
            mediaPlayer.start();
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // 在播放完毕被回调
            Log.i("AudioPlayService", "completed");

            AudioManager audioManager = (AudioManager) AudioPlayService.this.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Writes the current music volume back unchanged. Flag 0 shows no volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
    };

    public class PlayBinder extends Binder {
        void playAudio() {
            Log.i("AudioPlayService", "playAudio");
            try {
                // Releases the earlier player first, so a new request stops any sound still
                // playing.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                AudioManager audioManager = (AudioManager) AudioPlayService.this.getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);

                AssetFileDescriptor fileDescriptor = getAssets().openFd("coupon_voice_music.mp3");

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                // The descriptor can be closed once setDataSource has taken the offset and length.
                fileDescriptor.close();

                mediaPlayer.setOnPreparedListener(preparedListener);
                // 在播放完毕被回调
                mediaPlayer.setOnCompletionListener(completionListener);
                // 异步准备
                mediaPlayer.prepareAsync();

            } catch (IOException e) {
            }
        }
    }
}
