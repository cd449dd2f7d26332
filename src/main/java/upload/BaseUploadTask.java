/*
 * Common part of an upload job: run passes the stored path and key to the subclass's upload, which
 * in both subclasses gives the library the two handlers and this task as cancellation signal.
 * Results reach the listener through notifySuccess, notifyProgress and notifyError, and an auth
 * failure makes notifyError refresh the token and resubmit this task once.
 */
package upload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

/**
 * 上传任务的基类
 */
public abstract class BaseUploadTask implements UpCancellationSignal,Runnable {

    private static final String TAG = "BaseUploadTask";
    /**
     * Volatile so a cancel from any thread is seen by the upload library when it polls
     * isCancelled.
     */
    private volatile boolean cancelled = false;
    /**
     * Kept per task, so each task gets at most one resubmission after an auth failure.
     */
    private volatile boolean tokenRetried = false;
    /**
     * 上传文件key
     */
    private String key;
    /**
     * 本地上传文件路径
     */
    private String filePath;
    private UploadListener listener;

    public BaseUploadTask(UploadListener listener,String key,String filePath){
        this.key = key;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        upload(filePath,key);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    UpProgressHandler progressHandler = new TaskProgressHandler(this);
    UpCompletionHandler completionHandler = new TaskCompletionHandler(this);

    public void cancel(){
        cancelled = true;
    }

    public abstract void upload(String filePath,String key);

    /**
     * On success the listener gets the key through onSuccess.
     */
    void notifySuccess(String key){
        if(listener != null) {
            listener.onSuccess(key);
        }
    }

    void notifyError(String key,int code,String error){
        // InvalidToken and HTTP 401 take the refresh path below; code 614 is dropped without a
        // listener call; all other codes go straight to the listener.
        if(code != ResponseInfo.InvalidToken && code != 401) {
            if(listener != null && code != 614) {
                listener.onError(key,code,error);
            }
        } else {
            //鉴权失败,重新获取token，重新提交任务
            UploadService.getInstance().refreshToken();
            // The task is resubmitted once, and only if the refresh produced a token; otherwise the
            // listener gets the original error.
            if(!tokenRetried && UploadService.getInstance().getToken() != null) {
                tokenRetried = true;
                // Goes through the shared pool, which may run the task on this very thread when
                // its queue is full.
                UploadService.getInstance().submit(this);
            } else if(listener != null) {
                listener.onError(key,code,error);
            }
        }
    }

    void notifyProgress(String key,double percent){
        if(listener != null){
            listener.onProgress(key,percent);
        }
    }
}
