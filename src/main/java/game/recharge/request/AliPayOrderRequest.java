/*
 * Builds the request for the v2 aliPayOrders endpoint for an existing trade number. getJson sends
 * out_trade_no and adds bargincoupon_id only when a coupon was chosen. onResponse parses the reply
 * with OrderParser and passes the resulting order data to the callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.OrderParser;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayOrderRequest extends SessionHttpTask {

    public int couponId;
    public String outTradeNo;

    public AliPayOrderRequest(ResponseCallback responseCallback, int couponId, String out_trade_no) {
        super(responseCallback);
        this.couponId = couponId;
        this.outTradeNo = out_trade_no;
    }

    @Override
    public void onResponse(String data) {
        OrderParser parser = new OrderParser(data);
        parser.parse();
        notifyCallback(parser.getOrderData());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v2Path + "aliPayOrders";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // A couponId of 0 means no coupon, so the key is left out entirely rather than sent as
            // 0.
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
