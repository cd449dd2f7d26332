/*
 * Stand-in for a WeChat message's app-extend payload (see WXMediaMessage).
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
