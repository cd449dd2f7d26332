/*
 * Image loader callback used by MainActivity. Only completion does anything, and only when the
 * listener was created with reload true.
 */
package com.mireno.game;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

import imageloader.ImageLoader;
import session.UserSession;

class ImageLoadListener implements ImageLoadingListener {

    final MainActivity activity;
    final boolean reload;

    ImageLoadListener(MainActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (reload) {
            // The cached file is looked up by the session's head image URL, not by the loaded
            // imageUri, and handed to uploadImage. With reload false, completion only leaves the
            // image displayed.
            File file = ImageLoader.getInstance().fromCache(UserSession.getInstance().getHeadUrl());
            activity.uploadImage(file);
        }
    }
}
