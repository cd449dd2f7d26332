/*
 * Uploads one file like NormalUploadTask but with a FileRecorder, so the library can store
 * progress in AppStorage.QINIU_RECORD_DIR and resume an interrupted upload of the same key and
 * file. The same path, token and existence checks come first, and failures go through notifyError.
 */
package upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.cyneno.common.AppStorage;
import com.cyneno.common.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PersistentUploadTask extends BaseUploadTask {

    private static final String TAG = "PersistentUploadTask";

    public PersistentUploadTask(UploadListener listener,String key,String filePath){
        super(listener,key,filePath);
    }

    @Override
    public void upload(String filePath, String key) {
        try {
            Log.d(TAG,"persitentUpload,filePath = "+filePath+",key = "+key);
            if(StringUtil.isEmptyOrNull(filePath)) {
                notifyError(key, ResponseInfo.InvalidFile,filePath);
            }else{
                filePath = filePath.trim();
                if(UploadService.getInstance().getToken() == null){
                    // With no token, notifyError refreshes it and resubmits this task once if the
                    // refresh yields one.
                    notifyError(key, ResponseInfo.InvalidToken,"");
                } else {
                    File file = new File(filePath);
                    if (file.exists() && !file.isDirectory()) {
                        // The FileRecorder constructor can throw IOException, which the catch
                        // below reports as InvalidFile.
                        FileRecorder fileRecorder = new FileRecorder(AppStorage.QINIU_RECORD_DIR);
                        UploadManager uploadManager = new UploadManager(UploadService.configuration(fileRecorder));
                        Map<String, String> params = new HashMap<String, String>();
                        // An empty parameter map, no MIME type and no CRC check; progress and
                        // cancellation come from the base task.
                        UploadOptions op = new UploadOptions(params, null, false, progressHandler, this);
                        uploadManager.put(file, key, UploadService.getInstance().getToken(), completionHandler, op);
                    } else {
                        notifyError(key, ResponseInfo.InvalidFile,"文件不存在");
                    }
                }
            }

        } catch (IOException e) {
            notifyError(key, ResponseInfo.InvalidFile,e.getMessage());
        }
    }

}
