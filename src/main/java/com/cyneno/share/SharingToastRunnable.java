/*
 * ShareHelper posts this to the request's Handler; when run, it shows the ssdk_oks_sharing string
 * as a long toast with the request's context.
 */
package com.cyneno.share;

import com.cyneno.common.AndroidUtil;

class SharingToastRunnable implements Runnable{
	final ShareHelper shareHelper;
	final ShareRequest request;
	
	SharingToastRunnable(ShareHelper shareHelper, ShareRequest request){
		this.shareHelper = shareHelper;
		this.request = request;
	}
	
	@Override
	public void run() {
		AndroidUtil.showLongToast(request.context, R.string.ssdk_oks_sharing);
	}
}
