package com.cyneno.imagecache;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

final class UrlCacheKeyGenerator implements FileNameGenerator {

	@Override
	public String generate(
			String imageUri) {
		String filename ;
		try {
			 // The disk cache takes only keys of [a-z0-9_-]{1,64}. The hash fallback can collide.
			 filename = new Md5FileNameGenerator().generate(imageUri);
		} catch (Exception e) {
			filename = "" + imageUri.hashCode();
		}

		return filename;
	}

}
