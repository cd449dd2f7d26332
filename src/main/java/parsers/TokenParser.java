/*
 * Fills a TokenInfo with the response's error message and code. When the code is 0, it also reads
 * the token string after json is moved to ret_module; otherwise the token stays null.
 */
package parsers;

import json.JsonResponse;
import models.TokenInfo;
import netmodel.BaseResponse;

public class TokenParser extends JsonResponse {

    private static final String TOKEN_KEY = "token";

    private TokenInfo tokenInfo = new TokenInfo();

    public TokenParser(String response) {
        super(response);
    }

    @Override
    public void parse() {
        tokenInfo.setErrMsg(getErrorMsg());
        tokenInfo.setErrorCode(getErrorCode());
        if (tokenInfo.getErrorCode() == 0) {
            json = getJSONObject("ret_module");
            tokenInfo.setToken(getString(TOKEN_KEY));
        }
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    @Override
    public BaseResponse getResult() {
        return getTokenInfo();
    }
}
