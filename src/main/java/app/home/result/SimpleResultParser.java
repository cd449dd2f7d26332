/*
 * Keeps only the reply's error message and code in a plain BaseResponse; on code 0 it also moves
 * json to ret_module without reading any key from it.
 */
package app.home.result;

import json.JsonResponse;
import netmodel.BaseResponse;

public class SimpleResultParser extends JsonResponse {

    private BaseResponse result = new BaseResponse();

    public SimpleResultParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if (result.getErrorCode() == 0) {
            parseRetModule();
        }
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }
}
