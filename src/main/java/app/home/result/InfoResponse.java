/*
 * Parses a reply that only reports status: error message and code go into a BaseResponse, and on
 * code 0 the json cursor is moved to ret_module with no field read from it.
 */
package app.home.result;

import json.JsonResponse;
import netmodel.BaseResponse;

public class InfoResponse extends JsonResponse {

    private BaseResponse response = new BaseResponse();

    public InfoResponse(String json) {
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
