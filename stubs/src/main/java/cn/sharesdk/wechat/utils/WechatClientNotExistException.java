/*
 * Stand-in for ShareSDK's WechatClientNotExistException (see cn.sharesdk.framework.ShareSDK):
 * WeChat is not installed.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
