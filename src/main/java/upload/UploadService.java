/*
 * Singleton that holds the current upload token and runs upload tasks on a small thread pool.
 * Tasks read the token through getToken; refreshToken replaces it from the registered
 * TokenProvider, so setTokenProvider must be called before any refresh can yield a token.
 */
package upload;

import com.cyneno.ServerConfig;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.Recorder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadService {

    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 3;
    private static final int KEEP_ALIVE_MILLIS = 20 * 1000;

    private static final UploadService INSTANCE = new UploadService();

    /**
     * Volatile because tasks read it on pool threads while refreshToken writes it under the lock.
     */
    private volatile String token;

    private ExecutorService executor = null;

    private TokenProvider tokenProvider;

    private boolean refreshing = false;

    private UploadService(){
        initExecutor();
    }

    public String getToken(){
        return token;
    }

    public void setTokenProvider(TokenProvider provider){
        this.tokenProvider = provider;
    }

    public static UploadService getInstance(){
        return INSTANCE;
    }

    public synchronized void refreshToken(){
        if(!refreshing) {
            refreshing = true;
            if(tokenProvider != null) {
                // With no provider set, the old token is kept.
                token = tokenProvider.getToken();
            }
            refreshing = false;
        }
    }

    private void initExecutor() {
        // One core thread, up to three, and 20 queued; threads beyond the core stop after 20 s
        // idle. With none finishing, task 1 starts the core thread, tasks 2 to 21 wait, 22 and 23
        // get new threads, and 24 runs on the caller through CallerRunsPolicy.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE,MAX_POOL_SIZE, KEEP_ALIVE_MILLIS, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>( 20), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    private RejectedExecutionHandler createRejectionHandler() {
        return new RetryRejectedHandler(this);
    }

    /**
     * The uploads' configuration: the host ServerConfig.uploadHost names, when it is set.
     */
    static Configuration configuration(Recorder recorder){
        Configuration.Builder builder = new Configuration.Builder().recorder(recorder);
        if(ServerConfig.uploadHost != null){
            builder.zone(new FixedZone(new String[]{ServerConfig.uploadHost}));
        }
        return builder.build();
    }

    public void submit(BaseUploadTask task){
        if(executor != null){
            executor.submit(task);
        }
    }

}
