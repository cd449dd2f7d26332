/*
 * Listener that keeps the bitmap from the latest completed load so recycle can free it; the other
 * callbacks do nothing.
 */
package com.cyneno.imagecache.sample;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 *　ImageLoadingListener，用于图片回收
 */
public class RecyclingImageListener implements ImageLoadingListener{
    /**
     * Only the latest bitmap is held; a new completion overwrites an earlier one without recycling
     * it.
     */
    private Bitmap bitmap;
    /**
     * Clearing the field after recycling makes a second call a no-op.
     */
    public void recycle(){
        if(bitmap!=null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
