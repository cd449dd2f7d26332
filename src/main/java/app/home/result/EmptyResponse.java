/*
 * Parses a reply where only the status matters: the error message and code are copied into a
 * BaseResponse and nothing else is read, whatever the code.
 */
package app.home.result;

import json.JsonResponse;
import netmodel.BaseResponse;

public class EmptyResponse extends JsonResponse {

    private BaseResponse response = new BaseResponse();

    public EmptyResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if (response.getErrorCode() != 0) {
        }
    }

    @Override
    public BaseResponse getResult() {
        return response;
    }

}
