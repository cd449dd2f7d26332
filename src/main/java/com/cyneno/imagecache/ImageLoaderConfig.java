/*
 * Installs the process-wide Universal Image Loader configuration; init must run before
 * ImageLoader.getInstance() can display images. The memory cache is an LRU sized to an eighth of
 * the heap, the disk cache holds 100 MB with file names from UrlCacheKeyGenerator, and
 * buildDisplayOptions supplies defaults used by displayImage calls that pass no options.
 */
package com.cyneno.imagecache;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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
	 * Static and shared, so every disk cache file name comes from this one generator.
	 */
	public static FileNameGenerator fileNameGenerator = new UrlCacheKeyGenerator();
	public static void init(Context context) {
		// The cast applies to maxMemory before the division; with a 268435456-byte heap this gives
		// 33554432 bytes (32 MiB), used both as the size hint and for the LruMemoryCache.
		int totalCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
		// Three loader threads at priority 3, below Thread.NORM_PRIORITY of 5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.threadPriority(3)
				.memoryCacheSize(totalCacheSize)
				.denyCacheImageMultipleSizesInMemory()
				.writeDebugLogs()
                .diskCacheSize(diskCacheSize)
                .diskCacheFileNameGenerator(fileNameGenerator)
				.defaultDisplayImageOptions(buildDisplayOptions())
                .memoryCache(new LruMemoryCache(totalCacheSize)).build();
		// Sets the configuration on the ImageLoader singleton.
		ImageLoader.getInstance().init(config);
	}

    /*
        图片显示配置
     */
    public static DisplayImageOptions buildDisplayOptions(){
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000x1000 bitmap needs
        // 2,000,000 bytes, and it has no alpha channel.
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

}
