/*
 * The share panel calls this just before each send; for Sina Weibo only, it replaces the text with
 * the request text, a space and the link, so text "Hi" with url "a/b" becomes "Hi a/b". Other
 * platforms keep the panel's values.
 */
package com.cyneno.share;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

class SinaWeiboShareCustomizer implements ShareContentCustomizeCallback{
	final ShareHelper shareHelper;
	final ShareRequest request;
	
	SinaWeiboShareCustomizer(ShareHelper shareHelper, ShareRequest request){
		this.shareHelper = shareHelper;
		this.request = request;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		String platformName = platform.getName();
		if(SinaWeibo.NAME.equals(platformName)){
			// 新浪微博文本后附上链接
			paramsToShare.setText(TextUtils.isEmpty(request.url) ? request.text : request.text + " " + request.url);
		}
	}
}
