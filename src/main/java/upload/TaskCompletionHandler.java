/*
 * Receives the library's result for one upload: a successful response calls the task's
 * notifySuccess, and any other passes its HTTP status code and error text to notifyError, which
 * may refresh the token and resubmit.
 */
package upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class TaskCompletionHandler implements UpCompletionHandler{

    final BaseUploadTask task;

    TaskCompletionHandler(BaseUploadTask task){
        this.task = task;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        Log.d("BaseUploadTask","complete,key = "+key+",response = "+response);
        if(info.isOK()){
            task.notifySuccess(key);
        } else {
            task.notifyError(key,info.statusCode,info.error);
        }
    }

}
