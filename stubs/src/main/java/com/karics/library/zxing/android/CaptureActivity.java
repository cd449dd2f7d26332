/*
 * Stand-in for the zxing-android library's CaptureActivity (the camera QR scanner), which no
 * registry serves. A plain scanning device: it "scans" the text set in scannedText and hands it
 * back to the screen that started it for a result, under the extra key "codedContent" (the key
 * the app's HomeFragment names), with RESULT_OK. With no text set it is cancelled.
 */
package com.karics.library.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /** The result extra's key. */
    public static final String EXTRA_CODED_CONTENT = "codedContent";

    /** The text the next scan reads; null makes the scan come back cancelled. */
    public static volatile String scannedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = scannedText;
        if (text != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_CODED_CONTENT, text);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
