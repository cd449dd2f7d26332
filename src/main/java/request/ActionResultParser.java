/*
 * Parses a reply that carries only a status. parse copies the error message and code into a plain
 * BaseResponse, and getResult returns that same object.
 */
package request;

import json.JsonResponse;
import netmodel.BaseResponse;

public class ActionResultParser extends JsonResponse {
    private BaseResponse result = new BaseResponse();

    public ActionResultParser(String jsonText) {
        super(jsonText);
    }


    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode()!=0){

        }
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }
}
