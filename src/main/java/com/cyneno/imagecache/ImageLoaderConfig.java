package com.cyneno.imagecache;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import jr.FileNameGenerator;
import ju.DisplayImageOptions;
import ju.ImageLoader;
import ju.ImageLoaderConfiguration;

/**
 * 自定义配置信息
 */
public class ImageLoaderConfig {
	//2M
	private static final int smallCacheSize = 2097152;
	//100M
	private static final int diskCacheSize = 104857600;
	public static Application application = null;

	/**
	 * A shared instance, so every cached file name comes from this generator.
	 */
	public static FileNameGenerator fileNameGenerator = new UrlCacheKeyGenerator();
	public static void init(Context context) {
		// The memory cache gets one eighth of the max heap, e.g. 268435456 / 8 = 33554432 bytes.
		// The same value is passed twice below.
		int totalCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.a(3)
				.b(3)
				.c(totalCacheSize)
				.a()
				.c()
                .d(diskCacheSize)
                .a(fileNameGenerator)
				.a(buildDisplayOptions())
                .a(new jt.a_2(totalCacheSize)).d();
		ImageLoader.a().a(config);
	}

    /*
        图片显示配置
     */
    private static DisplayImageOptions buildDisplayOptions(){
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
        return new DisplayImageOptions.Builder()
                .a(ImageScaleType.EXACT)
                .a(true)
                .b(true)
                .a(Bitmap.Config.RGB_565)
                .b();
    }

}
