/*
 * Stand-in for ShareSDK's WechatTimelineNotSupportedException (see cn.sharesdk.framework.ShareSDK):
 * the installed WeChat cannot share to Moments.
 */
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
}
