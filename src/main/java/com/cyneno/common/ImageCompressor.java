/*
 * Downsamples an image file to roughly 480×800 and writes it as a JPEG next to the source, with a
 * .compress suffix. compressImage calls decodeSampledBitmap, which first reads only the image
 * bounds. It then decodes the pixels with a sample size taken from calculateInSampleSize.
 */
package com.cyneno.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

	private static final String COMPRESSED_SUFFIX = ".compress";

	public static final String compressImage(String srcFilePath) {
		// empty or already compressed paths are returned unchanged
		String resultPath = srcFilePath;

		if (!StringUtil.isEmptyOrNull(srcFilePath)) {
			if (!srcFilePath.endsWith(COMPRESSED_SUFFIX)) {
				final Bitmap bitmap = decodeSampledBitmap(srcFilePath);
				// From here on, null means failure: either the file could not be decoded or the
				// output file could not be opened.
				resultPath = null;

				if (bitmap != null) {
					File srcFile = new File(srcFilePath);

					resultPath = srcFile.getAbsolutePath() + COMPRESSED_SUFFIX;

					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(resultPath);
						// Quality 100 keeps JPEG loss low, so the size saving comes from the
						// downsampling.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						resultPath = null;
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		return resultPath;
	}

	public static final Bitmap decodeSampledBitmap(String path) {
		Bitmap bitmap = null;

		if (!StringUtil.isEmptyOrNull(path)) {
			File srcFile = new File(path);
			if (srcFile.exists() && !srcFile.isDirectory()) {

				final BitmapFactory.Options option = new BitmapFactory.Options();

				// This first pass only fills outWidth and outHeight and allocates no pixels.
				option.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, option);

				option.inSampleSize = calculateInSampleSize(option, 480, 800);
				option.inJustDecodeBounds = false;

				bitmap = BitmapFactory.decodeFile(path, option);
			}
		}
		return bitmap;
	}

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int sampleSize = 1;
		int srcHeight = options.outHeight;
		int srcWidth = options.outWidth;

		// The larger ratio wins. For example, 1200×1600 gives a width ratio of 2.5, which rounds
		// to 3, and a height ratio of 2, so the sample size is 3 and the result is about 400×533.
		if (srcHeight > reqHeight || srcWidth > reqWidth) {
			int heightSampleSize = Math.round((float) srcHeight / reqHeight);
			int widthSampleSize = Math.round((float) srcWidth / reqWidth);

			sampleSize = heightSampleSize >= widthSampleSize ? heightSampleSize : widthSampleSize;
		}

		return sampleSize;
	}
}
