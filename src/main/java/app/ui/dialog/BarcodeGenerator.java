/*
 * Encodes text as Code 128 with ZXing and paints the resulting bit matrix into an ARGB_8888
 * bitmap, with set bits black and the rest white.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Code 128 barcode bitmaps for card numbers.
 */
public class BarcodeGenerator {

    /** A black-on-white Code 128 bitmap; a height of 0 gives the encoder's minimum of one row. */
    public static Bitmap createBarcodeBitmap(String contents, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
        return toBitmap(matrix);
    }

    static Bitmap toBitmap(BitMatrix matrix) {
        // The matrix can be larger than the requested width and height, so the bitmap takes the
        // matrix's size, not the arguments'.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Row-major index: with w = 200, the pixel at x = 3, y = 2 sits at 2 * 200 + 3 = 403.
            // This is the layout setPixels reads with stride w.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
