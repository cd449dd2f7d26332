package app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The camera's output file. From Android 7.0 the camera gets it as a content uri of the
 * manifest's FileProvider (authority fileProviderAuthority); before that as a file uri.
 */
public class FileProviderUtil {

    public static final String fileProviderAuthority = "com.mireno.game.fileprovider";

    public static Uri picturesUri = buildPicturesUri();

    /** The capture file in the app's pictures folder. */
    public static String getPicturesPath() {
        Context context = AppUtil.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "capture.jpg").getAbsolutePath();
    }

    public static Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }

    private static Uri buildPicturesUri() {
        File file = new File(getPicturesPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(AppUtil.getAppContext(), fileProviderAuthority, file);
        }
        return Uri.fromFile(file);
    }
}
