/*
 * Stand-in for ShareSDK's WechatHandlerActivity (see cn.sharesdk.framework.ShareSDK): the screen
 * WeChat opens to hand this app a message. The stand-in has no WeChat that sends one, so the
 * screen closes at once; the two hooks are there for the app's subclasses.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
