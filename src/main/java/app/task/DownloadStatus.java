/*
 * Result codes a DownloadTask sends as msg.arg1. Only SUCCESS leads to onSuccess, and every other
 * code leads to onFailure.
 */
package app.task;

public class DownloadStatus {
	public final static int SUCCESS = 0;
	public final static int CANCELLED = 80;
	public final static int ERROR_UNKNOWN = -1;
	public final static int ERROR_TIMEOUT = 91;
	public final static int ERROR_MALFORMED_URL = 93;
	public final static int ERROR_FILE_NOT_FOUND = 3;
}
