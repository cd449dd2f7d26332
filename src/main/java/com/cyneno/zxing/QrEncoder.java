/*
 * Static helper that encodes text as a QR bitmap of the requested size, returning null if
 * StringUtil.isEmptyOrNull rejects the text or if QrCodeWriter throws a WriterException.
 */
package com.cyneno.zxing;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.cyneno.common.StringUtil;
import qrcode.QrCodeWriter;

public class QrEncoder {
    public static final Bitmap encode(String text, int width, int height) {
        Bitmap bitmap=null;
        if (!StringUtil.isEmptyOrNull(text)) {
            try {
                bitmap = QrCodeWriter.createQrBitmap(text, width, height);
            } catch (WriterException we) {
                we.printStackTrace();
            }
        }
        return bitmap;
    }

}
