/*
 * Runnable that posts a TextMessage with event id 29, carrying an image path, on the MessageBus.
 * On Android N and above the path is the static ImagePicker.cropPath rather than the path of the
 * decoded uri, so it reflects the last crop target that was set.
 */
package app.media;

import android.net.Uri;
import android.os.Build;

import app.event.TextMessage;
import eventbus.MessageBus;

/**
 * 描述：发送临时图片路径
 * <p>
 **/
final class ImagePathSaver implements Runnable {

    final Uri uri;

    ImagePathSaver(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void run() {
        final TextMessage message = new TextMessage(29);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           message.setText(ImagePicker.cropPath);
        }else{
           message.setText(uri.getPath());
        }
        MessageBus.getInstance().post(message);
    }
}
