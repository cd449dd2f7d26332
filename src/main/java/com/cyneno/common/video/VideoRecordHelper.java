/*
 * Drives camera preview and segmented video recording on a SurfaceView with the legacy Camera and
 * MediaRecorder APIs. Surface callbacks open and release the camera. startRecording clears the
 * segment list and starts a recorder into a fresh timestamped file; pausing stops that recorder,
 * and resuming or switching cameras starts another recorder into a new file. stopRecording ends
 * the current segment and merges all segments through Mp4Merger, leaving the merged or single file
 * in resultPath. The status, camera and recorder are shared state, so startRecording must come
 * before pause, resume or stop, and destroy releases everything.
 */
package com.cyneno.common.video;

import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyneno.common.AppStorage;
import com.cyneno.common.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the recorder's error listener, so recorder failures reset the recorder and
 * are forwarded to the OnRecordErrorListener.
 */
public class VideoRecordHelper implements MediaRecorder.OnErrorListener {

    public enum RECORD_STATUE {
        IDLE, RECORDING, PAUSE
    }

    /**
     * Set only by mergeSegments when recording stops; it is null until then and after a failed
     * merge.
     */
    private String resultPath = null;

    public String getResultPath() {
        return resultPath;
    }

    public RECORD_STATUE getStatus() {
        return status;
    }

    public interface OnRecordErrorListener {
        public void onRecordError(int what, int extra) ;
    }

    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private MediaRecorder recorder;
    private Camera camera;
    private File outputFile = null;
    /**
     * Recorded frame size, passed to setVideoSize; the preview size is chosen separately in
     * configureCamera.
     */
    private int videoWidth = 640;
    private int videoHeight = 480;
    /**
     * starts true so the first surfaceCreated opens the camera. releaseCamera clears it;
     * openCamera sets it again after the preview starts, and surfaceDestroyed restores it so the
     * next surfaceCreated reopens the camera. The surface callbacks do nothing after destroy()
     */
    private boolean cameraReady = true;
    /**
     * Requested facing; getCameraId opens the back camera instead when the device has only one
     * camera.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Stays IDLE until startRecording succeeds, and becomes PAUSE only after pauseRecording has
     * stopped a live recorder.
     */
    private RECORD_STATUE status = RECORD_STATUE.IDLE;

    private List previewSizes;
    
    // recorded segment files, merged into one when recording stops
    private List segmentPaths = new ArrayList();
    
    private OnRecordErrorListener errorListener ;

    /**
     * Registering the callback here means the camera opens on the first surfaceCreated rather than
     * in the constructor; the screen is kept on while the surface is shown.
     */
    public VideoRecordHelper(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback());
    }
    
    public void setErrorListener(OnRecordErrorListener listener){
        this.errorListener=listener;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (cameraReady) {
                try {
                    openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (cameraReady) {
                releaseCamera();
                cameraReady = true;
            }
        }

    }

    // picks the size closest in height with a matching aspect ratio, else the closest in height
    private Size chooseSize(List sizes, int width, int height) {
        List<Size> collectedSizes = sizes;
        // Example with a 640x480 target: aimRate is 1.333. 1280x720 (1.778) and 720x480 (1.5) are
        // off by more than 0.1 and are skipped, 800x600 matches with a height gap of 120, and
        // 640x480 wins with gap 0. A null or empty list yields null.
        double aimRate = (double) width / (double) height;

        Size tmpSize = null;
        if (collectedSizes == null) {
            return tmpSize;
        }
        double mSizeMin = Double.MAX_VALUE;
        for (Size item : collectedSizes) {
            double rate = (double) item.width / (double) item.height;
            double offset = Math.abs(rate - aimRate);
            if (offset > 0.1)
                continue;
            if (Math.abs(item.height - height) < mSizeMin) {
                tmpSize = item;
                mSizeMin = Math.abs(item.height - height);
            }
        }

        // Reached when no size is within 0.1 of the ratio. The ratio is then ignored and the
        // nearest height wins, the first one on ties because the test is strictly less.
        if (tmpSize == null) {
            mSizeMin = Double.MAX_VALUE;
            for (Size item : collectedSizes) {
                if (Math.abs(item.height - height) < mSizeMin) {
                    tmpSize = item;
                    mSizeMin = Math.abs(item.height - height);
                }
            }
        }
        return tmpSize;

    }

    /**
     * The back camera is always kept; front is kept only when more than one camera exists, so a
     * single-camera device opens the back one.
     */
    private int getCameraId() {
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return cameraId;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        if (Camera.getNumberOfCameras() > 1) {
            return cameraId;
        } else {
            return Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }
    

    private void configureCamera() {
        if (camera == null)
            return;
        Camera.Parameters cameraParameters = camera.getParameters();
        // Refreshed on every open. Sizes are chosen against a fixed 640x480 target, whatever
        // videoWidth and videoHeight hold.
        previewSizes = camera.getParameters().getSupportedPreviewSizes();
        
        if(previewSizes!=null){
            Size size = chooseSize(previewSizes, 640, 480);
            cameraParameters.setPreviewSize(size.width, size.height);
        }
        
        cameraParameters.set("orientation", "portrait");
        // Continuous video focus is applied only when the camera lists it as supported; otherwise
        // the default focus mode stays.
        if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(cameraParameters);
    }

    /**
     * Synchronized so two calls cannot open cameras at once. Any open camera is released first. If
     * Camera.open throws, camera stays null, cameraReady ends false, and the method returns
     * without starting a preview.
     */
    private synchronized void openCamera() throws IOException {
        if (camera != null) {
            releaseCamera();
        }
        
        try {
            camera = Camera.open(getCameraId());
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        
        
        if (camera == null)
            return;
        configureCamera();
        // Rotates the preview 90 degrees for a portrait screen; the orientation hint in
        // startRecorder is set to match it.
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();
        cameraReady = true;
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            // startRecorder unlocks the camera for the recorder, so it is locked back to this
            // process before release.
            camera.lock();
            camera.release();
            camera = null;
        }
         cameraReady = false;
    }

    private void createOutputFile() {
        File dir = new File(AppStorage.RECORD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // Named by the current time in milliseconds; the path joins segmentPaths before the
            // recorder starts.
            outputFile = new File(dir, System.currentTimeMillis() + ".mp4");
            segmentPaths.add(outputFile.getAbsolutePath());
            LogUtils.logInfo("Path:", outputFile.getAbsolutePath());
        } catch (Exception ignored) {
        }
    }

    private void startRecorder() throws IOException {
         // Any earlier recorder is released first, so only one MediaRecorder holds the camera.
         releaseRecorder();
         recorder = new MediaRecorder();
         recorder.reset();
        if (camera != null) {
            // The opened camera is handed to the recorder and unlocked so the recorder can drive
            // it.
            recorder.setCamera(camera);
            camera.unlock();
        }
        recorder.setOnErrorListener(this);
        recorder.setPreviewDisplay(surfaceHolder.getSurface());
        // MediaRecorder requires this order: sources, then output format, then encoders, size and
        // bit rate, then output file and prepare. Calling these out of order throws
        // IllegalStateException.
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(videoWidth, videoHeight);
        // 512 * 1024 = 524,288 bits per second.
        recorder.setVideoEncodingBitRate(512 * 1024);
        // The back camera gets a hint of 90 degrees and the front 270, so playback matches the
        // portrait preview for each facing.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK)
            recorder.setOrientationHint(90);
        else
            recorder.setOrientationHint(270);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        // a failing prepare throws IOException to the caller; a failing start is reported
        // through onError with what and extra both -1 and then thrown as IOException
        try {
            recorder.prepare();
        } catch (IOException e) {
            // On a prepare failure the recorder is dropped and the camera is locked back for the
            // preview before the exception is rethrown.
            releaseRecorder();
            if (camera != null)
                camera.lock();
            throw e;
        }
        try {
            recorder.start();
        } catch (IllegalStateException e) {
            onError(recorder, -1, -1);
            e.printStackTrace();
            throw new IOException(e);
        } catch (RuntimeException e) {
            onError(recorder, -1, -1);
            e.printStackTrace();
            throw new IOException(e);
        } catch (Exception e) {
            onError(recorder, -1, -1);
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    public void switchCamera() {
        // Ignored while the camera is not ready, or on devices with fewer than two cameras.
        if (!cameraReady)
            return;
        if (Camera.getNumberOfCameras() < 2)
            return;
        RECORD_STATUE lastStatus = status;
        if (status == RECORD_STATUE.RECORDING) {
            // A live recording is paused first so its segment is finished before the camera
            // changes; a paused recording stays paused after the switch.
            pauseRecording();
        }
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        try {
            // openCamera releases the old camera. Resuming then starts a new segment with the new
            // camera, and the segments are merged later.
            openCamera();
            if (lastStatus == RECORD_STATUE.RECORDING) {
                resumeRecording();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void startRecording() {
        // Acts only from IDLE, so repeated calls do not restart a live recording.
        if (status != RECORD_STATUE.IDLE)
            return;
        // Starts a new session: segments from the previous session are dropped from the list,
        // though their files stay on disk.
        segmentPaths.clear();
        createOutputFile();
        try {
            this.startRecorder();
            // Status changes only after the recorder starts; on failure it stays IDLE and the
            // exception is only printed.
            this.status = RECORD_STATUE.RECORDING;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void destroy() {
        // Stops first so any recorded segments are merged before the recorder and camera are
        // released.
        if (status != RECORD_STATUE.IDLE)
            stopRecording();
        releaseRecorder();
        releaseCamera();
        cameraReady = false;
    }

    public void stopRecording() {
        if (recorder != null) {
            // The listener is removed before stop, so a stop failure is not forwarded to the error
            // listener.
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            try {
                recorder.stop();

            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached from PAUSE, where the recorder is already null, so a paused recording is
        // merged too.
        this.status = RECORD_STATUE.IDLE;
        this.mergeSegments();
    }
    
    /**
     * Empty list leaves resultPath unchanged. A single segment is used as the result directly.
     * Several are written to a new timestamped file. On IOException resultPath is cleared to
     * null. Segment files are never deleted.
     */
    private void mergeSegments() {
        if(segmentPaths.size()==0)return;
        if (segmentPaths.size() == 1) {
            resultPath = (String) segmentPaths.get(0);
        } else {
            File outputDir = new File(AppStorage.RECORD_DIR);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            try {
            	
                // outputFile now points at the merged file rather than the last segment.
                outputFile = new File(outputDir, System.currentTimeMillis() + ".mp4");
                Mp4Merger.merge(segmentPaths, outputFile.getAbsolutePath());
                resultPath = outputFile.getAbsolutePath();
            } catch (IOException e) {
                resultPath = null;
                e.printStackTrace();
            }

        }
    }

    public void pauseRecording() {
        // Does nothing when no recorder exists, so status becomes PAUSE only after a live recorder
        // was stopped and released.
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            releaseRecorder();
            status = RECORD_STATUE.PAUSE;
        }
    }

    public void resumeRecording() {
        try {
            // Each resume writes a new segment file. On any failure the exception is swallowed and
            // status stays as it was.
            createOutputFile();
            startRecorder();
            this.status = RECORD_STATUE.RECORDING;
        } catch (Exception exception) {

        }

    }

    private void releaseRecorder() {
        if (recorder != null) {
            // The listener is cleared first so release cannot call onError; the field is nulled
            // even if release throws.
            recorder.setOnErrorListener(null);
            try {
                recorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recorder = null;
    }

    /** {@link MediaRecorder.OnErrorListener} */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // The external listener is notified in finally, after the reset attempt, whatever that
        // attempt throws.
        try {
            if (mr != null) {
                try {
                    mr.reset();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if(errorListener!=null){
                errorListener.onRecordError(what, extra);
            }
            
        }
    }
}
