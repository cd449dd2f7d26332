/*
 * Parses a login reply into a ConfigHolder: the error message and code are copied, and on code 0
 * the cursor moves to ret_module and loadUser packs its token and userId into a new PlatformConfig
 * stored on the holder.
 */
package app.home.result;

import app.account.PlatformConfig;
import app.model4.ConfigHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

public class LoginResponse extends JsonResponse {


    public static final String USER_ID_KEY = "userId";
    public static final String TOKEN_KEY = "token";

    private ConfigHolder response = new ConfigHolder();

    @Override
    public BaseResponse getResult() {
        return getResponse();
    }

    public LoginResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if (response.getErrorCode() == 0) {
            json = getJSONObject("ret_module");
            loadUser();
        }
    }

    private void loadUser() {
        // loadUser reads token and userId from wherever json points, so it depends on parse having
        // moved the cursor to ret_module first. The token is stored through setPackageName and the
        // userId through setScreenWidth.
        PlatformConfig config = new PlatformConfig();
        config.setPackageName(getString(TOKEN_KEY));
        config.setScreenWidth(getInt(USER_ID_KEY));
        response.setConfig(config);
    }

    public ConfigHolder getResponse() {
        return response;
    }
}
