/*
 * Parses a reply that only reports status: the error message and code are copied into a
 * BaseResponse, and on code 0 the inherited json cursor is moved to ret_module without reading any
 * field from it.
 */
package app.home.result;

import json.JsonResponse;
import netmodel.BaseResponse;

public class ConfigResponse extends JsonResponse {

    private BaseResponse response = new BaseResponse();

    public ConfigResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if(response.getErrorCode()==0) {
            json = getJSONObject("ret_module");
        }
    }

    @Override
    public BaseResponse getResult() {
        return response;
    }
}
