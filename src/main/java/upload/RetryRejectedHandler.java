/*
 * Hands a task that a thread pool turned away back to UploadService.submit; the runnable must be a
 * BaseUploadTask or the cast throws.
 */
package upload;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class RetryRejectedHandler implements RejectedExecutionHandler {

    final UploadService service;

    RetryRejectedHandler(UploadService service){
        this.service = service;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        service.submit((BaseUploadTask) r);
    }
}
