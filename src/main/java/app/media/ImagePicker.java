/*
 * Drives the camera, gallery and crop activities for picking an image and decodes the cropped
 * result into a Bitmap. A caller starts with startCapture or startGallery and passes each activity
 * result to handleActivityResult, which turns a camera or gallery result into a crop and, on a
 * crop result, decodes the bitmap and hands it to an optional callback. From Android N on, the
 * crop is written to the static cropPath, which ImagePathSaver posts whenever a uri is opened for
 * decoding. Because the paths are static, a second pick started before the first ends overwrites
 * them.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.mireno.game.GameApplication;

import app.ui.dialog.FileProviderUtil;
import app.ui.dialog.UriPathUtil;
import com.cyneno.common.AndroidUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：图像选择，包括拍照和相册选择
 * <p>
 **/
public class ImagePicker {


    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * handleActivityResult ignores any other request code, so these four values must not clash
     * with the host activity's own request codes.
     */
    public static final int REQUEST_CAMERA = 0x0f1;
    public static final int REQUEST_GALLERY = 0x0f2;
    public static final int REQUEST_CROP_INLINE = 0x0f3;
    public static final int REQUEST_CROP_FILE = 0x0f4;
    private static final int REQUEST_STORAGE = 0x14d;
    /**
     * These static fields are shared across calls. startCapture sets capturePath and startCrop
     * reads it, falling back to the same pictures path when no capture ran in this process.
     */
    private static Uri cropImageUri;
    //摄像头路径
    public static String capturePath = null;
    //裁剪图片路径
    public static String cropPath;

    /**
     * Returns silently when no activity can take the capture intent, leaving capturePath
     * unchanged. From N on, capturePath is refreshed and the camera is granted read and write
     * access to outUri, where the photo is saved.
     */
    public static void startCapture(Activity activity,Uri outUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //照片保存路径
                capturePath = FileProviderUtil.getPicturesPath();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public static void startGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }


    /**
     * A null intent or activity ends the pick without starting a crop.
     */
    public static void startCropFromResult(Activity activity, Intent data, Uri outUri, int requestCode) {
        if (data == null || activity == null) return;
        startCrop(activity, data.getData(), outUri, requestCode, false);
    }

    /**
     * Builds a square 200 by 200 crop intent. The request code decides whether the cropped image
     * comes back inside the result intent or as a file, and from N on isData decides whether the
     * file goes to cropUri or to capturePath.
     */
    public static void startCrop(Activity activity, Uri uri, Uri cropUri, int requestCode, boolean isData) {
        if (uri == null || activity == null) return;
        boolean returnData = false;
        // For example, REQUEST_CROP_INLINE sets return-data to true, while REQUEST_CROP_FILE or
        // any other code leaves it false.
        if (requestCode == REQUEST_CROP_INLINE) {
            returnData = true;
        } else if (requestCode == REQUEST_CROP_FILE) {
            returnData = false;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授权给裁剪工具对Uri的读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("member_logo_scale", true);
        intent.putExtra("crop", "true");
        intent.putExtra("circleCrop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", returnData);
        // From N on the output file always comes from cropPath, so cropUri is used only when
        // isData is true; below N the caller's cropUri is used whenever a file result is wanted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (isData) {
                // With isData true, cropUri must not be null, since its path is read directly.
                cropPath = cropUri.getPath();
                UriPathUtil.scanMediaFile(cropUri.getPath(), activity);
            } else {
                // capturePath is normally set by startCapture; without a prior capture a new pictures path is used.
                if (capturePath == null) capturePath = FileProviderUtil.getPicturesPath();
                cropImageUri = Uri.parse(capturePath);
                cropPath = cropImageUri.getPath();
                UriPathUtil.scanMediaFile(capturePath, activity);
            }
            // 用文件保存裁剪后的图片
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPath)));
        } else {
            if (!returnData && cropUri != null)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        }
        activity.startActivityForResult(intent, requestCode);
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 对返回的内容与请求的数据进行解码
     */
    public static Bitmap getBitmapFromResult(int requestCode, int resultCode, Intent data, Uri cropUri, Activity activity) {
        // Passes no callback, so the crop bitmap comes back only as the return value.
        return handleActivityResult(requestCode, resultCode, data, cropUri, activity, null);
    }


    /**
     * Returns a bitmap only for a successful crop result. For camera and gallery results it starts
     * the crop and returns null, and the bitmap arrives on a later call with the crop request
     * code; cancelled results and other request codes return null with no side effects.
     */
    public static Bitmap handleActivityResult(int requestCode, int resultCode, Intent data, Uri cropUri, Activity activity, BitmapCallback bitmapCallback) {
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY || requestCode == REQUEST_CROP_INLINE || requestCode == REQUEST_CROP_FILE) {
            if (activity == null || resultCode != Activity.RESULT_OK) return bitmap;
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // With no output uri given, the uri returned by the camera intent is used; if
                    // both are null, startCrop returns without cropping.
                    if (cropUri == null && data != null) {
                        cropUri = data.getData();
                    }
                    // The same uri is both source and crop target; isData false means that from N
                    // on the crop is written to capturePath instead.
                    startCrop(activity, cropUri, cropUri, REQUEST_CROP_FILE, false);
                    break;
                case REQUEST_GALLERY:
                    startCropFromResult(activity, data, cropUri, REQUEST_CROP_FILE);
                    break;
                case REQUEST_CROP_INLINE:
                case REQUEST_CROP_FILE:
                    bitmap = decodeResultBitmap(activity, data, cropUri, requestCode);
                    // The callback also runs when decoding failed, and then receives null.
                    if (bitmapCallback != null) {
                        bitmapCallback.onBitmapReady(bitmap);
                    }
                    break;
            }
        }
        return bitmap;
    }

    /**
     * 对裁剪后的图像数据进行解码 requestCode == REQUEST_CROP_INLINE || requestCode == REQUEST_CROP_FILE
     */
    public static Bitmap getBitmap(Activity activity, Intent data, int requestCode) {
        return decodeResultBitmap(activity, data, null, requestCode);
    }

    /**
     * 对返回的内容与请求的数据进行解码
     *
     * @param requestCode The valid value is REQUEST_CROP_INLINE or REQUEST_CROP_FILE
     */
    public static Bitmap decodeResultBitmap(Activity activity, Intent data, Uri cropUri, int requestCode) {
        // Sources are tried in order and the first bitmap that decodes is returned. For
        // REQUEST_CROP_FILE, a cropUri that decodes wins; if it is null or fails, data.getData()
        // is tried, and with data null the result is null. Any other request code returns null.
        Bitmap bitmap = null;
        if (activity == null) return bitmap;
        if (requestCode == REQUEST_CROP_INLINE) {
            if (data == null) return bitmap;
            bitmap = data.getParcelableExtra("data");
            if (bitmap != null) return bitmap;
            if (data.getExtras() != null) bitmap = data.getExtras().getParcelable("data");
            if (bitmap != null) return bitmap;
        } else if (requestCode == REQUEST_CROP_FILE) {
            if (cropUri != null) {
                bitmap = decodeBitmapFromUri(activity, cropUri);
                if (bitmap != null) return bitmap;
            }
            if (data == null) return bitmap;
            Uri uri = data.getData();
            if (uri != null) {
                bitmap = decodeBitmapFromUri(activity, uri);
                if (bitmap != null) return bitmap;
            }
        }
        return bitmap;
    }

    /**
     * 从上下文中解码bitmap
     *
     * @param context
     * @param uri
     * @return bitmap
     */
    public static Bitmap decodeBitmapFromUri(Activity context, Uri uri) {
        // A null context or uri gives null. The stream is closed in finally, and a
        // FileNotFoundException is logged and gives null.
        if (context == null || uri == null) return null;
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
            // The path message is posted whenever the stream opens, even when decodeStream returns
            // null for content it cannot decode.
            GameApplication.getMainHandler().post(new ImagePathSaver(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            AndroidUtil.closeQuietly(in);
        }

        return bitmap;
    }

    public static Drawable toDrawable(Resources resources, Bitmap bitmap) {
        if (resources == null || bitmap == null) return null;
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * The name follows the pattern IMG_yyyyMMdd_HHmmss.jpg, so two calls within the same second
     * return the same name.
     */
    public static String createImageFileName() {
        final Date date = new Date(System.currentTimeMillis());
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE);
        return "IMG_" + dateFormat.format(date) + ".jpg";
    }

    public static String createImagePath(String path) {
        // A null or empty directory gives just the bare file name, and a missing trailing slash is
        // added, so "pics" becomes "pics/IMG_<time>.jpg".
        if (TextUtils.isEmpty(path)) return createImageFileName();
        if (!path.endsWith("/")) path += "/";
        return path + createImageFileName();
    }
}
