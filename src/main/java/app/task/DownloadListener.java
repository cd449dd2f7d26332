/*
 * Callbacks of a DownloadTask, delivered on the main thread by DownloadHandler.
 */
package app.task;

public interface DownloadListener {
	void onSuccess();

	void onProgress(int progress);

	void onFailure(int status, String errorMsg);
}
