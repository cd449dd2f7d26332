/*
 * Stand-in for the WeChat SDK's sign-in messages, under the name the app uses (see
 * wxapi.WxCartSession). The app signs in with WeChat through ShareSDK, so the stand-in WeChat
 * never answers a sign-in itself.
 */
package wxauth;

import wxmodel.WxResponse;

public class WxAuth {

    /** A sign-in response (type 1) with the code the app trades for a token. */
    public static class Response extends WxResponse {
        public String code;

        public Response() {
            super(1);
        }
    }
}
