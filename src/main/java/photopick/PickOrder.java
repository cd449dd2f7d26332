/*
 * Carries one pick request and its outcome between PhotoPicker and the caller: options set before
 * start, the activity that launches intents, and the state, save path and failure text PhotoPicker
 * writes before calling the callback.
 */
package photopick;

import android.app.Activity;

public class PickOrder {

    /**
     * Outcome codes; a new order starts as STATE_PENDING, PhotoPicker moves it to STATE_PICKING on
     * start and then to success, failed or cancelled.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_PICKING = 2;
    public static final int STATE_PENDING = 3;
    public static final int STATE_CANCELLED = 4;

    // pick from camera
    private boolean fromCamera = true;
    // need crop
    private boolean crop = false;

    // picture url
    private String saveUrl;

    // the calling activity for startActivity and startActivityForResult
    private Activity activity;

    private int state = STATE_PENDING;

    private String failedMsg;

    private Callback callback;
    
    public boolean isFromCamera() {
        return fromCamera;
    }

    public void setFromCamera(boolean fromCamera) {
        this.fromCamera = fromCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public String getSaveUrl() {
        return saveUrl;
    }

    public void setSaveUrl(String saveUrl) {
        this.saveUrl = saveUrl;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    
    
    /**
     * Receives the finished order, whose state is already success, failed or cancelled and whose
     * saveUrl is set on success.
     */
    public interface Callback {
        public void onFinish(PickOrder order);
    }
    



    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFailedMsg() {
        return failedMsg;
    }

    public void setFailedMsg(String failedMsg) {
        this.failedMsg = failedMsg;
    }

    @Override
    public String toString() {
        // Reports only whether a callback is set, followed by Object's default text for identity.
        return String.format("[fromCamera : %s][isCat : %s][saveUrl : %s][orderState : %s][failedMsg : %s][callbacl : %s]%s", fromCamera, crop, saveUrl, state, failedMsg, null != callback, super.toString());
    }
    
    

}
