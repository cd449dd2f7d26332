package upload;

public interface  UploadListener {

    /**
     * Called on success, with the uploaded key.
     */
    void onSuccess(String key) ;

    void onProgress(String key, double percent);

    /**
     * code and error come from the failed response or from this package.
     */
    void onError(String key,int code,String error);

}
