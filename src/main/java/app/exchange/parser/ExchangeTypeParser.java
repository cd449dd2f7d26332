/*
 * Parses a reply whose ret_module is a JSON array of objects, after copying the error fields. Only
 * when the error code is 0 does it collect each object's exchange_type value into an
 * ExchangeTypeList.
 */
package app.exchange.parser;

import org.json.JSONArray;
import org.json.JSONException;

import app.exchange.model.ExchangeTypeList;
import json.JsonResponse;
import netmodel.BaseResponse;

public class ExchangeTypeParser extends JsonResponse {
    private static final String EXCHANGE_TYPE_KEY = "exchange_type";
    private static final String ID_KEY = "id";

    private ExchangeTypeList result = new ExchangeTypeList();

    public ExchangeTypeParser(String ret) { super(ret);}

    @Override
    public BaseResponse getResult() {
        return getExchangeTypeList();
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode() == 0) {
            parseTypes();
        }

    }

    private void parseTypes() {
        try {
            JSONArray typeArray = getJSONArray("ret_module");
            for (int i = 0; i < typeArray.length(); i ++) {
                // Each array element becomes json in turn, so getInt reads exchange_type from that
                // element. addExchangeType drops repeated values.
                json = typeArray.getJSONObject(i);
                result.addExchangeType(getInt(EXCHANGE_TYPE_KEY));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ExchangeTypeList getExchangeTypeList() {
        return result;
    }
}
