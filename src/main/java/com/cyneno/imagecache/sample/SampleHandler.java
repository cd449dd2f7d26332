/*
 * Handler that turns MSG_LOAD_IMAGES messages into loadImages calls on its ImageCacheSample.
 */
package com.cyneno.imagecache.sample;

import android.os.Handler;
import android.os.Message;

class SampleHandler extends Handler {
    final ImageCacheSample activity;

    SampleHandler(ImageCacheSample imageCacheSample) {
        activity = imageCacheSample;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Value 1 matches MSG_LOAD_IMAGES; other messages are ignored.
            case 1:
                activity.loadImages();
        }
    }
}
