/*
 * Share callback attached to every request built by ClientJSObject.share. It receives the
 * completion, error and cancel results, and each method returns without acting.
 */
package com.mireno.game;

import com.cyneno.share.PlatformInfoResult;
import com.cyneno.share.ShareCallback;
import com.cyneno.share.ShareRequest;

class ShareListener implements ShareCallback {

    final WebViewActivity.ClientJSObject clientObject;

    ShareListener(WebViewActivity.ClientJSObject clientObject) {
        this.clientObject = clientObject;
    }

    @Override
    public void onComplete(ShareRequest shareOrder, PlatformInfoResult results) {

    }

    @Override
    public void onError(ShareRequest shareOrder, Throwable t) {

    }

    @Override
    public void onCancel(ShareRequest shareOrder) {

    }

}
