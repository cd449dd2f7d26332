/*
 * Handles callbacks from the WeChat share handler activity and from the WeChat session. A message
 * sent from WeChat relaunches the app's own launcher activity, and a message to be shown toasts
 * its extension info. A response toasts its openid, then its auth code when it is an auth
 * response, then a message chosen by its error code.
 */
package com.mireno.game.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.mireno.game.R;

import wxauth.WxAuth;

import wxmodel.WxRequest;
import wxmodel.WxResponse;

import wxsdk.WxCartCallback;

public class WXEntryActivity extends WechatHandlerActivity implements WxCartCallback {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null) {
			Intent iLaunchMyself = getPackageManager()
					.getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onReq(WxRequest req) {

	}

	@Override
	public void onResp(WxResponse resp) {
		Toast.makeText(this, "openid = " + resp.openId, Toast.LENGTH_SHORT).show();
		if (resp.getType() == 1) {
			// The cast holds only because type 1 is taken to mean the response is a
			// WxAuth.Response.
			WxAuth.Response authResponse = (WxAuth.Response) resp;
			Toast.makeText(this, "code = " + authResponse.code, Toast.LENGTH_SHORT).show();
		}
		// Codes not in the switch keep the unknown message; for example, errCode -2 picks the
		// cancel string and -4 the deny string.
		int messageId = R.string.errcode_unknown;
		switch (resp.errCode) {
			case 0:
				messageId = R.string.errcode_success;
				break;
			case -2:
				messageId = R.string.errcode_cancel;
				break;
			case -4:
				messageId = R.string.errcode_deny;
				break;
		}
		Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
	}

}
