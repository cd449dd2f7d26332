/*
 * Receives image loader callbacks for one pager page and, on success, stores the finished bitmap
 * in the viewer activity's cache under that page's index. Start, failure and cancel do nothing, so
 * a page whose load fails or is cancelled gets no cache entry.
 */
package com.mireno.game.games.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Keeps each loaded photo's bitmap by page, so the pager can recycle it when the page goes.
 */
class PhotoLoadListener implements ImageLoadingListener {

    final ShopPhotosDetailsActivity.PhotoPagerAdapter adapter;
    final int position;

    PhotoLoadListener(ShopPhotosDetailsActivity.PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // When the cache is null the bitmap is simply not kept, and no error is raised.
        if (adapter.activity.bitmapCache != null) {
            adapter.activity.bitmapCache.put(position, bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
