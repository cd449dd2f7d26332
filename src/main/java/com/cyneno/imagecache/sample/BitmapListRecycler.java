package com.cyneno.imagecache.sample;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *　ImageLoadingListener,用于图片的回收
 */
public class BitmapListRecycler implements ImageLoadingListener {

    /**
     * Every delivered bitmap is kept, including nulls. The list is never cleared.
     */
    private List bitmaps = new ArrayList();

    public void recycleAll() {
        if (bitmaps != null && bitmaps.size() != 0) {
            // Null and already recycled entries are skipped, so calling recycleAll twice is
            // harmless.
            for (Iterator it = bitmaps.iterator(); it.hasNext();) {
                Bitmap bitmap = (Bitmap) it.next();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    // A garbage collection is requested after each recycled bitmap.
                    System.gc();
                }
            }
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void a(FailReason failReason) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        bitmaps.add(bitmap);
    }

    @Override
    public void b() {

    }
}
