/*
 * Parses a pay-order reply into a RechargeHolder. The error message and code are copied, and only
 * on code 0 does loadPayOrder read ret_module into one PayOrderBean that is stored with
 * setRechargeInfo. Every field is read as a string, including timeStamp.
 */
package app.home.result;

import com.mireno.game.recharge.http.bean.PayOrderBean;

import app.model4.RechargeHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

public class PayOrderResponse extends JsonResponse {

    private static final String NONCE_STR_KEY = "nonceStr";
    private static final String BODY_KEY = "body";
    private static final String PREPAY_ID_KEY = "prepayId";
    private static final String PACKAGE_VALUE_KEY = "packageValue";
    private static final String TIME_STAMP_KEY = "timeStamp";
    private static final String PACKAGE_KEY = "package";
    private static final String PARTNER_ID_KEY = "partnerId";
    private static final String OUT_TRADE_NO_KEY = "out_trade_no";
    private static final String STRING_A_KEY = "stringA";
    private static final String SIGN_KEY = "sign";
    private static final String ORDER_STRING_KEY = "orderString";

    private RechargeHolder response = new RechargeHolder();

    @Override
    public BaseResponse getResult() {
        return getResponse();
    }

    public PayOrderResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if(response.getErrorCode()==0) {
            loadPayOrder();
        }
    }

    private void loadPayOrder() {
        // All keys live inside ret_module, so the cursor must move there before any field is read;
        // on a non-zero code none of this runs and the holder is given no recharge info.
        json = getJSONObject("ret_module");
        PayOrderBean info = new PayOrderBean();
        info.setBody(getString(BODY_KEY));
        info.setNonceStr(getString(NONCE_STR_KEY));
        // orderString is stored as the bean's pay info and out_trade_no as its order number.
        info.setPayInfo(getString(ORDER_STRING_KEY));
        info.setOrderNo(getString(OUT_TRADE_NO_KEY));
        info.setPackageValue(getString(PACKAGE_VALUE_KEY));
        info.setPartnerId(getString(PARTNER_ID_KEY));
        info.setPrepayId(getString(PREPAY_ID_KEY));
        info.setSign(getString(SIGN_KEY));
        info.setStringA(getString(STRING_A_KEY));
        info.setTimeStamp(getString(TIME_STAMP_KEY));
        response.setRechargeInfo(info);
    }

    public RechargeHolder getResponse() {
        return response;
    }

}
