/*
 * Reads only the error message and code of a reply into a plain BaseResponse; getResult returns
 * that same object, which is filled only after parse runs.
 */
package app.net.parser;

import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 默认解析类
 */
public class DefaultResponseParser extends JsonResponse {
    private BaseResponse result = new BaseResponse();


    public DefaultResponseParser(String response) {
        super(response);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }
}
