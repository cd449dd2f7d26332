package imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * The app's one entry to Universal-Image-Loader (configured by
 * com.cyneno.imagecache.ImageLoaderConfig.init).
 */
public class ImageLoader {

    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private com.nostra13.universalimageloader.core.ImageLoader loader() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void displayImage(String url, ImageView view) {
        loader().displayImage(url, view);
    }

    public void displayImage(String url, ImageView view, ImageLoadingListener listener) {
        loader().displayImage(url, view, listener);
    }

    /** The last argument is the callers' picture kind; the loader itself does not use it. */
    public void displayImage(String url, ImageView view, ImageLoadingListener listener, int kind) {
        loader().displayImage(url, view, listener);
    }

    /** The last argument is the callers' picture kind; the loader itself does not use it. */
    public void displayImage(String url, ImageView view, DisplayImageOptions options, ImageLoadingListener listener,
                             int kind) {
        loader().displayImage(url, view, options, listener);
    }

    /** Stops starting new loads, e.g. while a list flings. */
    public void pause() {
        loader().pause();
    }

    /** Starts the loads that pause held back. */
    public void resume() {
        loader().resume();
    }

    public void clearMemoryCache() {
        loader().clearMemoryCache();
    }

    /** Empties both the memory and the disk cache. */
    public void clearCache() {
        loader().clearMemoryCache();
        loader().clearDiskCache();
    }

    /** The cached file of the image at url; a file not on disk while the image is not cached. */
    public File fromCache(String url) {
        File file = loader().getDiskCache().get(url);
        return file != null ? file : new File(loader().getDiskCache().getDirectory(), String.valueOf(url).hashCode() + "");
    }
}
