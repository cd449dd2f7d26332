/*
 * Keeps only the reply's error message and code in a plain BaseResponse; on code 0 parseStatus
 * moves json to ret_module but reads nothing from it.
 */
package app.home.result;

import json.JsonResponse;
import netmodel.BaseResponse;

public class StatusResultParser extends JsonResponse {

    private BaseResponse result = new BaseResponse();

    public StatusResultParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if (result.getErrorCode() == 0) {
            parseStatus();
        }
    }

    private void parseStatus() {
        json = getJSONObject("ret_module");
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }
}
