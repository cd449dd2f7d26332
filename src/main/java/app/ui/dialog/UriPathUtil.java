package app.ui.dialog;

import android.content.Context;
import android.media.MediaScannerConnection;

public class UriPathUtil {

    /** Lets the media store (and so the gallery) see a picture just written. */
    public static void scanMediaFile(String path, Context context) {
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
}
