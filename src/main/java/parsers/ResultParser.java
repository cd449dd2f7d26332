/*
 * Copies only the error message and code of a response into a plain BaseResponse. On code 0 it
 * moves json to ret_module but reads nothing from it.
 */
package parsers;

import json.JsonResponse;
import netmodel.BaseResponse;

public class ResultParser extends JsonResponse {

    private BaseResponse resultInfo = new BaseResponse();

    public ResultParser(String response) {
        super(response);
    }

    @Override
    public void parse() {
        resultInfo.setErrMsg(getErrorMsg());
        resultInfo.setErrorCode(getErrorCode());
        if (resultInfo.getErrorCode() == 0) {
            json = getJSONObject("ret_module");
        }
    }

    @Override
    public BaseResponse getResult() {
        return resultInfo;
    }
}
