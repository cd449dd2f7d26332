/*
 * Builds the request for the v1 wxUnionOrders endpoint for an existing trade number. The body
 * carries out_trade_no and, when a coupon is applied, bargincoupon_id. PaySignParser reads the
 * reply, and its pay-sign data is handed to the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.PaySignParser;

import org.json.JSONException;
import org.json.JSONObject;

public class WxUnionOrderRequest extends SessionHttpTask {
    public int couponId;
    public String outTradeNo;

    public WxUnionOrderRequest(ResponseCallback responseCallback, int couponId, String out_trade_no) {
        super(responseCallback);
        this.couponId = couponId;
        this.outTradeNo = out_trade_no;
    }

    @Override
    public void onResponse(String data) {
        PaySignParser parser = new PaySignParser(data);
        parser.parse();
        notifyCallback(parser.getPaySignData());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "wxUnionOrders";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // A couponId of 0 means no coupon, so only the trade number is sent. Any other value,
            // such as 7, adds bargincoupon_id 7 ahead of it.
            if (couponId == 0) {
                json.put("out_trade_no", outTradeNo);
            } else {
                json.put("bargincoupon_id", couponId);
                json.put("out_trade_no", outTradeNo);
            }
        } catch (JSONException e) {
        }

        return json.toString();
    }
}
