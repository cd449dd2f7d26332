/*
 * Stand-in for ShareSDK's WechatFavoriteNotSupportedException (see cn.sharesdk.framework.ShareSDK):
 * the installed WeChat cannot add favourites.
 */
package cn.sharesdk.wechat.utils;

public class WechatFavoriteNotSupportedException extends Exception {
}
