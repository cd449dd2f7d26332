/*
 * Authorization adapter that hides the ShareSDK logo once its base setup has run.
 */
package com.cyneno.share;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class LogoHidingAuthorizeAdapter extends AuthorizeAdapter {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so base setup finishes first.
        hideShareSDKLogo();
    }
}
