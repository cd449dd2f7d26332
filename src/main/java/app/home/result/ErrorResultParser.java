/*
 * Keeps only the reply's error message and code in a plain BaseResponse; on code 0 it moves json
 * to ret_module but reads no key from it.
 */
package app.home.result;

import json.JsonResponse;
import netmodel.BaseResponse;

public class ErrorResultParser extends JsonResponse {

    private BaseResponse result = new BaseResponse();

    public ErrorResultParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if (result.getErrorCode() == 0) {
            parseCustom();
        }
    }

    private void parseCustom(){
       json = getJSONObject("ret_module");
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }

}
