/*
 * Parses a status reply into a StatusHolder: after the error message and code are copied, and only
 * on code 0, loadStatus reads two boolean flags and an expiring-coupon count from ret_module.
 */
package app.home.result;

import app.model4.StatusHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

public class CouponStatusResponse extends JsonResponse {

    private static final String MESSAGE_READ_KEY = "isMessageRead";
    private static final String COUPON_READ_KEY = "isCouponRead";
    private static final String EXPIRE_COUNT_KEY = "expireCouponCount";

    private StatusHolder response = new StatusHolder();

    @Override
    public BaseResponse getResult() {
        return getResponse();
    }

    public CouponStatusResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if(response.getErrorCode()==0) {
            loadStatus();
        }
    }

    private void loadStatus() {
        json = getJSONObject("ret_module");
        // isCouponRead is stored through setVisible, isMessageRead through setEnabled and
        // expireCouponCount through setStatus, so callers must read them under those names.
        response.setVisible(getBoolean(COUPON_READ_KEY));
        response.setEnabled(getBoolean(MESSAGE_READ_KEY));
        response.setStatus(getInt(EXPIRE_COUNT_KEY));
    }

    public StatusHolder getResponse() {
        return response;
    }
}
