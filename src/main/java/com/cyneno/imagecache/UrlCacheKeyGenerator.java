package com.cyneno.imagecache;

import java.net.URLEncoder;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

final class UrlCacheKeyGenerator implements FileNameGenerator {

	@Override
	public String generate(
			String imageUri) {
		String filename ;
		try {
			 // Encoding keeps '/' and ':' out of file names. The hash fallback can collide.
			 filename = URLEncoder.encode(imageUri, "utf-8");
		} catch (Exception e) {
			filename = "" + imageUri.hashCode();
		}

		return filename;
	}

}
