/*
 * Parses a JSON reply into an ExchangeCode. parse first copies the error message and the error
 * code into the result. Only when the code is 0 does it read the code string from the ret_module
 * object. getResult and getExchangeCode both return this same result object, which holds only
 * defaults until parse runs.
 */
package app.exchange.parser;

import app.exchange.model.ExchangeCode;
import json.JsonResponse;
import netmodel.BaseResponse;

public class ExchangeCodeParser extends JsonResponse {
    private static final String  CODE_KEY = "code";

    private ExchangeCode result = new ExchangeCode();

    public ExchangeCodeParser(String ret) {
        super(ret);
    }

    @Override
    public BaseResponse getResult() {
        return getExchangeCode();
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode() == 0) {
            parseCode();
        }
    }

    private void parseCode() {
        json = getJSONObject("ret_module");
        result.setCode(getString(CODE_KEY));
    }

    public ExchangeCode getExchangeCode() {
        return result;
    }
}
