package com.cyneno.share;

/**
 * 分享或者登录回调
 */
public interface ShareCallback {
	
	/**
	 * 分享或者登录失败
	 * @param request
	 * @param e
	 */
	void onError(ShareRequest request, Throwable e);

	/**
	 * 分享或者登录成功
	 * @param request
	 */
	void onComplete(ShareRequest request, PlatformInfoResult platformInfoResult);

	/**
	 * 取消分享
	 * @param request
	 */
	void onCancel(ShareRequest request);
	
}
