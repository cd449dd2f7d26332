package com.mireno.game;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.b_2;

import java.io.File;

import imagecache.ImageCacheManager;
import user.UserSession;

class ImageLoadListener implements b_2 {

    final MainActivity activity;
    final boolean reload;

    ImageLoadListener(MainActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(FailReason reason) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if (reload) {
            File file = ImageCacheManager.getInstance().getDiskCache(UserSession.getUser().getHeadUrl());
            activity.uploadImage(file);
        }
    }
}
