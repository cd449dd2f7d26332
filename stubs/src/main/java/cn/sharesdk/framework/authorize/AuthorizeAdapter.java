/*
 * Stand-in for ShareSDK's AuthorizeAdapter (see cn.sharesdk.framework.ShareSDK): a hook on the
 * sign-in page. The stand-in signs in without a page, so there is no logo to hide.
 */
package cn.sharesdk.framework.authorize;

public class AuthorizeAdapter {

    public void onCreate() {
    }

    public void hideShareSDKLogo() {
    }
}
