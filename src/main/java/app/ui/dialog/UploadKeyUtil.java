package app.ui.dialog;

/**
 * Object keys for uploaded images: the upload time in milliseconds, then the file's own name, so
 * two uploads of one file get different keys.
 */
public class UploadKeyUtil {

    public static String buildKey(String fileName) {
        return "image/" + System.currentTimeMillis() + "_" + fileName;
    }
}
