package com.cyneno.imagecache;

import java.net.URLEncoder;

import jr.FileNameGenerator;

final class UrlCacheKeyGenerator implements FileNameGenerator {

	@Override
	public String a(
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
