/*
 * Stand-in for the WeChat SDK's event handler, under the name the app uses (see
 * wxapi.WxCartSession): told of WeChat's requests and responses by WxCartSession.handleIntent.
 */
package wxsdk;

import wxmodel.WxRequest;
import wxmodel.WxResponse;

public interface WxCartCallback {
    void onReq(WxRequest req);

    void onResp(WxResponse resp);
}
