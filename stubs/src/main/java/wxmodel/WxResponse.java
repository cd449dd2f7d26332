/*
 * Stand-in for the WeChat SDK's response from WeChat, under the name the app uses (see
 * wxapi.WxCartSession): its type (5 = pay, 1 = sign-in), its error code (0 done, -2 cancelled)
 * and the user's openId.
 */
package wxmodel;

public class WxResponse {
    public int errCode;
    public String openId;
    private final int type;

    public WxResponse(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
