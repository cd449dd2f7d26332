/*
 * Copies a login reply's error fields into a ConfigHolder and, on code 0, stores the token and the
 * user id in a PlatformConfig that becomes the holder's config.
 */
package app.home.result;

import app.account.PlatformConfig;
import app.model4.ConfigHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

public class LoginInfoParser extends JsonResponse{

    private ConfigHolder loginResult = new ConfigHolder();

    @Override
    public BaseResponse getResult() {
        return getLoginResult();
    }

    public LoginInfoParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        loginResult.setErrMsg(getErrorMsg());
        loginResult.setErrorCode(getErrorCode());
        if (loginResult.getErrorCode() == 0) {
            // The order matters: parseLoginInfo does not move json itself and depends on this call
            // having pointed it at ret_module.
            parseRetModule();
            parseLoginInfo();
        }
    }

    /*******************************
     *  系统登录部分
     ********************************/
    public static final String TOKEN_KEY = "token";
    public static final String USER_ID_KEY = "userId";

    private void parseLoginInfo() {
        PlatformConfig config = new PlatformConfig();
        // The token string is kept in the package-name field and the userId int in the
        // screen-width field of the config.
        config.setPackageName(getString(TOKEN_KEY));
        config.setScreenWidth(getInt(USER_ID_KEY));
        loginResult.setConfig(config);
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public ConfigHolder getLoginResult() {
        return loginResult;
    }
}
