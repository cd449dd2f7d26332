/*
 * Parses a login reply into a GameAccount. parse copies the error message and code, and on code 0
 * moves into ret_module and reads token, userId, nick and isRegister. getResult returns the same
 * GameAccount as getLoginData.
 */
package request;

import app.account.GameAccount;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONException;

public class LoginParser extends JsonResponse {

    private final String TOKEN = "token";
    private final String USER_ID = "userId";
    private final String NICK = "nick";
    private final String IS_REGISTER = "isRegister";

    private GameAccount loginData = new GameAccount();

    public LoginParser(String jsonText) {
        super(jsonText);
    }

    @Override
    public void parse() {
        loginData.setErrMsg(getErrorMsg());
        loginData.setErrorCode(getErrorCode());
        if(loginData.getErrorCode()==0){
            try {
                // A ret_module that is missing or not an object throws here; the catch prints the
                // error, and the login fields stay unset.
                json = json.getJSONObject("ret_module");
                loginData.setToken(getString(TOKEN));
                loginData.setUserId(getInt(USER_ID));
                loginData.setName(getString(NICK));
                loginData.setActive(getBoolean(IS_REGISTER, false));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public GameAccount getLoginData() {
        return loginData;
    }

    @Override
    public BaseResponse getResult() {
        return getLoginData();
    }
}
