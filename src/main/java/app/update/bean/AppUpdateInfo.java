/*
 * Holds the app update details sent by the server, on top of the error code and message from
 * BaseResponse. AppUpdateParser fills it through the setters. isForceUpdate compares the running
 * build's AppVersion.versionCode with minRequireVersion.
 */
package app.update.bean;

import com.cyneno.common.AppVersion;
import netmodel.BaseResponse;

public class AppUpdateInfo extends BaseResponse{
	private String versionInfo;
	private int minRequireVersion;
	private String versionName;
	private int currentVersion;
	private String url;
	/**
	 * Set from the server's is_remind integer, where any nonzero value becomes true.
	 */
	private boolean remind;

	public String getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(String versionInfo) {
		this.versionInfo = versionInfo;
	}

	public void setMinRequireVersion(int minRequireVersion) {
		this.minRequireVersion = minRequireVersion;
	}

	public int getMinRequireVersion() {
		return minRequireVersion;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * True only when the installed build is strictly below the minimum. For example, versionCode
	 * 11 with minRequireVersion 12 gives true, and 12 with 12 gives false.
	 */
	public boolean isForceUpdate() {
		return AppVersion.versionCode < minRequireVersion;
	}

	public void setRemind(boolean remind) {
		this.remind = remind;
	}

	public boolean isRemind() {
		return remind;
	}
}
