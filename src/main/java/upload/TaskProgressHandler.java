/*
 * Logs each progress report from the upload library and passes the key and percent on to the
 * task's listener.
 */
package upload;

import android.util.Log;

import com.qiniu.android.storage.UpProgressHandler;

class TaskProgressHandler implements UpProgressHandler{

    final BaseUploadTask task;

    TaskProgressHandler(BaseUploadTask task){
        this.task = task;
    }

    @Override
    public void progress(String key, double percent) {
        Log.d("BaseUploadTask","progress,key = "+key+",percent = "+percent);
        task.notifyProgress(key,percent);
    }
}
