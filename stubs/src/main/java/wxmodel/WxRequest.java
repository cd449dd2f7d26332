/*
 * Stand-in for the WeChat SDK's request from WeChat, under the name the app uses (see
 * wxapi.WxCartSession). The stand-in WeChat sends the app no requests.
 */
package wxmodel;

public class WxRequest {
}
