/*
 * Uploads one file in a single attempt with no progress record: it checks the path, the token and
 * that the file exists, then starts the library's put call, and reports each failure through
 * notifyError.
 */
package upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.cyneno.common.StringUtil;

import java.io.File;

public class NormalUploadTask extends BaseUploadTask {

    private static final String TAG = "NormalUploadTask";

    public NormalUploadTask(UploadListener listener,String key,String filePath){
        super(listener,key,filePath);
    }

    @Override
    public void upload(String filePath, String key) {
        try {
            Log.d(TAG,"upload,filePath = "+filePath+",key = "+key);
            if(StringUtil.isEmptyOrNull(filePath)) {
                notifyError(key, ResponseInfo.InvalidFile,filePath);
            }else{
                filePath = filePath.trim();
                if(UploadService.getInstance().getToken() == null){
                    // A null token goes through notifyError's refresh path, so the task is
                    // resubmitted once if a new token arrives.
                    notifyError(key, ResponseInfo.InvalidToken,"");
                } else {
                    File file = new File(filePath);
                    if (file.exists() && !file.isDirectory()) {
                        // A null recorder means no progress is saved, so an interrupted upload
                        // starts over.
                        UploadManager uploadManager = new UploadManager(UploadService.configuration(null));
                        UploadOptions option =  new UploadOptions(null, null, false, progressHandler, this);
                        uploadManager.put(file, key, UploadService.getInstance().getToken(), completionHandler, option);
                    } else {
                        notifyError(key, ResponseInfo.InvalidFile,"文件不存在");
                    }
                }

            }

        }catch (Exception e){
            // Any exception, not only I/O ones, is reported as InvalidFile with its message.
            notifyError(key, ResponseInfo.InvalidFile,e.getMessage());
        }
    }
}
