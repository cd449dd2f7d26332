/*
 * Demo screen that loads two remote images into two ImageViews one second after creation. onCreate
 * posts MSG_LOAD_IMAGES to a SampleHandler, whose handleMessage calls loadImages, and onDestroy
 * removes any pending message so loading does not start after destroy. displayImage needs the
 * ImageLoader already initialised, as ImageLoaderConfig.init does.
 */
package com.cyneno.imagecache.sample;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.cyneno.imagecache.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageCacheSample extends Activity {
    private ImageView image1View;
    private ImageView image2View;
    /**
     * Must equal the case value checked in SampleHandler.handleMessage.
     */
    private static final int MSG_LOAD_IMAGES = 1;
    /**
     * Created during construction, so it binds to the looper of the thread constructing the
     * activity.
     */
    private Handler handler = new SampleHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cache_sample);

        //set the imageView
        image1View = (ImageView) findViewById(R.ImageViewIds.image1);
        image2View = (ImageView) findViewById(R.ImageViewIds.image2);
        // Delay is 1000 ms.
        handler.sendEmptyMessageDelayed(MSG_LOAD_IMAGES, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(MSG_LOAD_IMAGES);
        super.onDestroy();
    }

    /**
     * Package-private so SampleHandler can call it.
     */
    final void loadImages() {
        ImageLoader loader = ImageLoader.getInstance();
        String url1= "http://f.hiphotos.baidu.com/image/pic/item/00e93901213fb80e0ee553d034d12f2eb9389484.jpg";
        String url2 = "http://s7.sinaimg.cn/middle/9d75da2btc95250c4e0b6&690";
        // No options given, so the configured default display options apply.
        loader.displayImage(url1, image1View);
        loader.displayImage(url2, image2View);
    }

}
