/*
 * Runs one photo pick at a time for a PickOrder, from the camera or the gallery and optionally
 * through a crop step, and reports the outcome to the order's callback. start claims the busy flag
 * and launches an activity from the order's activity; the host activity must forward its results
 * to onActivityResult, which either starts the crop or sets the save path and finishes. succeed,
 * fail and cancel set the order's state and go through finish, which calls the callback, drops the
 * order and frees the picker for the next start.
 */
package photopick;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.cyneno.common.AndroidUtil;
import com.cyneno.common.FileUtils;
import com.cyneno.common.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoPicker {

    private final String tag = PhotoPicker.class.getSimpleName();

    private static PhotoPicker instance;

    private static Object lock = new Object();

    // error msgs
    private final String busyMsg = "有其他行为正在获取照片";
    private final String noOrderMsg = "没有订单";
    private final String fileNotFoundMsg = "文件没有找到";
    private final String noPermissionMsg = "没有用户权限";
    private final String openCameraFailedMsg = "打开相机失败";

    // request codes
    private final int cameraRequestCode = 0x4001; // 16385
    private final int galleryRequestCode = 0x4002; // 16386
    private final int cropRequestCode = 0x4003; // 16387

    /**
     * The order in progress; null when idle, and onActivityResult ignores results while it is
     * null.
     */
    private PickOrder order;
    private File cameraDir;
    /**
     * Final file for results: a new timestamped name under the camera folder on each prepareFiles
     * call, used as crop output and as copy target.
     */
    private File cameraFile;
    /**
     * tempUri and tempFile name the same fixed file under the cache folder on external storage,
     * built once; the camera writes its capture there.
     */
    private Uri tempUri;
    private File tempFile;

    /**
     * Set by start and cleared only by finish, so while a pick has no result yet, later starts
     * fail with the busy message.
     */
    private boolean busy = false;

    public static PhotoPicker getInstance() {
        if (null == instance) {
            synchronized (lock) {
                instance = new PhotoPicker();
            }
        }
        return instance;
    }

    private PhotoPicker() {
    }

    public void start(PickOrder order) {
        // A second order while busy is failed at once through its own callback, leaving the
        // running order and the busy flag untouched.
        if (busy) {
            if (null != order) {
                order.setState(PickOrder.STATE_FAILED);
                order.setFailedMsg(busyMsg);
                if (null != order.getCallback()) {
                    order.getCallback().onFinish(order);
                }
            }
            return;
        }
        if (null == order) {
            fail(noOrderMsg);
            return;
        }
        
        busy = true;
        Log.d(tag, "order set - " + this + " " + order);
        this.order = order;
        order.setState(PickOrder.STATE_PICKING);
        // fromCamera defaults to true in PickOrder, so the camera is used unless the caller turns
        // it off.
        if (order.isFromCamera()) {
            pickFromCamera();
        } else {
            pickFromGallery();
        }
    }

    private void succeed(String saveUrl) {
        order.setSaveUrl(saveUrl);
        order.setState(PickOrder.STATE_SUCCESS);
        finish();
    }

    private void fail(String msg) {
        Log.d(tag, "onGetFailed " + order);
        if (null != order) {
            order.setState(PickOrder.STATE_FAILED);
            order.setFailedMsg(msg);
        }
        finish();
    }

    private void cancel() {
        if (null != order) {
            order.setState(PickOrder.STATE_CANCELLED);
        }
        finish();
    }

    /**
     * The callback runs before order is cleared and busy reset, so a callback that calls start
     * again is rejected as busy.
     */
    private void finish() {
        LogUtils.logInfo(tag, "finish - " + order);
        if (null != order && null != order.getCallback()) {
            order.getCallback().onFinish(order);
        }
        order = null;
        busy = false;
    }

    private void prepareFiles() {
        String folder;

        // prepare the camera url
        if (null == cameraDir) {
            // Built only on the first call; later calls reuse the same folder.
            folder = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Camera";
            cameraDir = new File(folder);
            cameraDir.mkdirs();
        }
        cameraFile = new File(cameraDir, newImageName());
        LogUtils.logInfo(tag, "initCameraUrl - " + cameraFile.getAbsolutePath());

        // prepare the gallery url
        if (null == tempUri) {
            String path = Environment.getExternalStorageDirectory() + "/cache" + "/tempAvatar.jpg";
            LogUtils.logInfo(tag, "initGalleryUrl - " + path);
            tempUri = Uri.parse("file://" + path);
            tempFile = new File(path);

            File dir = tempFile.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

    }

    private final String manufacturer = "Xiaomi";

    private void pickFromCamera() {
        LogUtils.logVerbose(tag, "pickCameraAvatar");
        try {

            prepareFiles();
            LogUtils.logInfo(tag, "camera start");

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture is written to the fixed temp file, not cameraFile; onActivityResult
            // later copies or crops it into cameraFile.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri); 
            intent.putExtra("return-data", true);
            // ActivityNotFoundException and SecurityException from here fail the order with the
            // matching message.
            order.getActivity().startActivityForResult(intent, cameraRequestCode);

        } catch (ActivityNotFoundException e) {
            fail(openCameraFailedMsg);
            e.printStackTrace();
        } catch (SecurityException e) {
            fail(noPermissionMsg);
            e.printStackTrace();
        }
    }

    /**
     * Builds IMG_ plus the current time as yyyy_MM_dd_HH_mm_ss plus .jpg; two calls within one
     * second give the same name.
     */
    private String newImageName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = "IMG_" + dateFormat.format(date) + ".jpg";
        return filename;
    }

    private void pickFromGallery() {
        LogUtils.logVerbose(tag, "pickGalleryAvatar");

        prepareFiles();

        LogUtils.logInfo(tag, "start gallery");
        Intent intent;
        // Before KitKat a GET_CONTENT chooser is used; from KitKat on, ACTION_PICK on the external
        // images table. Both report back under galleryRequestCode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

            order.getActivity().startActivityForResult(Intent.createChooser(intent, "选择图片"), galleryRequestCode);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            order.getActivity().startActivityForResult(Intent.createChooser(intent, "选择图片"), galleryRequestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Results arriving with no order in progress are ignored.
        if (null == order) {
            return;
        }
        order.setActivity(activity);

        // Any result other than RESULT_OK, from the camera, gallery or crop, cancels the order.
        if (Activity.RESULT_OK != resultCode) {
            cancel();
            return;
        }

        switch (requestCode) {
        case cameraRequestCode:
            LogUtils.logInfo(tag, "camera back");

            // The temp file must exist; without it the order fails with the file-not-found
            // message.
            if (null != tempFile && tempFile.exists()) {
                if (order.isCrop()) {
                    LogUtils.logInfo(tag, "start cat from camera");
                    try {
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.setDataAndType(tempUri, "image/*");
                        cropIntent.putExtra("crop", "true");
                        // aspectX and aspectY of 4 and 4 request a square crop, scaled, written as
                        // JPEG to cameraFile instead of being returned in the intent.
                        cropIntent.putExtra("aspectX", 4);
                        cropIntent.putExtra("aspectY", 4);
                        cropIntent.putExtra("scale", true);
                        cropIntent.putExtra("return-data", false);
                        cropIntent.putExtra("output", Uri.fromFile(cameraFile));
                        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        cropIntent.putExtra("noFaceDetection", true);

                        order.getActivity().startActivityForResult(cropIntent, cropRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fail(openCameraFailedMsg);
                    }

                } else {
                    // Without crop the capture is copied from the temp file to cameraFile, whose
                    // path becomes the save url.
                    FileUtils.copyFile(tempFile, cameraFile);
                    succeed(cameraFile.getAbsolutePath());
                }

            } else {
                fail(fileNotFoundMsg);
            }
            break;
        case galleryRequestCode:
            LogUtils.logInfo(tag, "grally back");

            if (order.isCrop()) {
                LogUtils.logInfo(tag, "start cat from grally");
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(data.getData(), "image/*");
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 4);
                cropIntent.putExtra("aspectY", 4);
                cropIntent.putExtra("scale", true);
                cropIntent.putExtra("return-data", false);
                cropIntent.putExtra("output", Uri.fromFile(cameraFile));
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                cropIntent.putExtra("noFaceDetection", true);

                order.getActivity().startActivityForResult(cropIntent, cropRequestCode);
            } else {
                /* 取得相片 */
                File file = new File(AndroidUtil.getRealPathFromUri(order.getActivity(), data.getData()));
                // The gallery URI is resolved to a file path, then that file is copied to
                // cameraFile so the result lives in the camera folder.
                FileUtils.copyFile(file, cameraFile);
                succeed(cameraFile.getAbsolutePath());
            }
            break;
        case cropRequestCode:
            LogUtils.logInfo(tag, " cat back");
            String saveUrl;
            // Before KitKat the crop output is taken to be cameraFile; from KitKat on the returned
            // data URI is preferred and cameraFile is used only when there is none.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // Android 4.4以下系统处理Uri的方法
                saveUrl = cameraFile.getAbsolutePath();
            } else { // Android 4.4及以上系统处理Uri的方法
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                if (null == uri) {
                    saveUrl = cameraFile.getAbsolutePath();
                } else {
                    saveUrl = AndroidUtil.getRealPathFromUri(order.getActivity(), uri);
                }
            }

            succeed(saveUrl);
            break;
        }
    }

}
