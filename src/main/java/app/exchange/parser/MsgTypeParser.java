/*
 * Copies the error message and error code of a reply into a plain BaseResponse, which getResult
 * returns. When the code is 0, parse also calls parseMessage.
 */
package app.exchange.parser;

import json.JsonResponse;
import netmodel.BaseResponse;

public class MsgTypeParser extends JsonResponse {

    private static final String MSG_TYPE_KEY = "MSGType";

    private BaseResponse result = new BaseResponse();

    public MsgTypeParser(String ret) {
        super(ret);
    }

    @Override
    public BaseResponse getResult() {
        return result;
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode() == 0) {
            parseMessage();
        }
    }

    private void parseMessage() {

    }
}
