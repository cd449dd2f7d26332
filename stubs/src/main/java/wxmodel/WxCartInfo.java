/*
 * Stand-in for the WeChat SDK's pay request, under the name the app uses (see
 * wxapi.WxCartSession): the signed order fields the app copies in. Callers write the time stamp
 * under two spellings, so both are here.
 */
package wxmodel;

public class WxCartInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String packageValue;
    public String timeStamp;
    public String timestamp;
    public String sign;
    public String userId;
    public String sessionKey;
}
