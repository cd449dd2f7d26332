/*
 * Stand-in for the WeChat message ShareSDK hands to WechatHandlerActivity (see
 * cn.sharesdk.framework.ShareSDK).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** What a message carries. */
    public interface IMediaObject {
    }
}
