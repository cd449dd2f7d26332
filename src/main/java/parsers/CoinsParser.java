/*
 * Copies the error message and code of a JSON response into a CoinsInfo. Only when the code is 0
 * does it also read the coins value from ret_module.
 */
package parsers;

import json.JsonResponse;
import models.CoinsInfo;
import netmodel.BaseResponse;

public class CoinsParser extends JsonResponse {

    public static final String COINS_KEY = "coins";

    private CoinsInfo coinsInfo = new CoinsInfo();

    public CoinsParser(String response) {
        super(response);
    }

    @Override
    public void parse() {
        coinsInfo.setErrMsg(getErrorMsg());
        coinsInfo.setErrorCode(getErrorCode());
        if (coinsInfo.getErrorCode() == 0) {
            // json is replaced with ret_module before the coins key is read. On a nonzero code,
            // coins keeps its default of 0.
            json = getJSONObject("ret_module");
            parseCoins();
        }
    }

    private void parseCoins() {
        coinsInfo.setCoins(getInt(COINS_KEY));
    }

    public CoinsInfo getCoinsInfo() {
        return coinsInfo;
    }

    @Override
    public BaseResponse getResult() {
        return getCoinsInfo();
    }
}
