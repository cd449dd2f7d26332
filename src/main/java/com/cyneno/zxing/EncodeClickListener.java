/*
 * Turns the text typed into the owning MainActivity into a 300x300 QR bitmap when the attached
 * view is clicked, and shows it in the activity's image view.
 */
package com.cyneno.zxing;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.WriterException;
import qrcode.QrCodeWriter;

class EncodeClickListener implements View.OnClickListener {
    final MainActivity activity;

    EncodeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.inputEdit.getText().toString();

        try {
            Bitmap bitmap = QrCodeWriter.createQrBitmap(text,300,300);
            activity.qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On a WriterException the image view is left unchanged, still showing its previous
            // bitmap, and only a stack trace is printed.
            e.printStackTrace();
        }
    }
}
