/*
 * Loading listener that keeps every bitmap reported by onLoadingComplete in a list so recycleAll
 * can later free them together; the started, failed and cancelled callbacks do nothing.
 */
package com.cyneno.imagecache.sample;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *　ImageLoadingListener,用于图片的回收
 */
public class BitmapListRecycler implements ImageLoadingListener {

    /**
     * Grows by one per completed load and is never cleared here, so recycleAll sees every bitmap
     * added so far.
     */
    private List bitmaps = new ArrayList();

    /**
     * After this call the recycled bitmaps must not be drawn; System.gc is requested once per
     * bitmap actually recycled.
     */
    public void recycleAll() {
        if (bitmaps != null && bitmaps.size() != 0) {
            for (Iterator it = bitmaps.iterator(); it.hasNext();) {
                Bitmap bitmap = (Bitmap) it.next();
                // Null entries and bitmaps already recycled, including duplicates in the list, are
                // skipped.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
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
        // Adds whatever bitmap arrives, null included.
        bitmaps.add(bitmap);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
