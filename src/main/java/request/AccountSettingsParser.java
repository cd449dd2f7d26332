/*
 * Parses an account settings reply into an AccountModel. After copying the error fields, and only
 * on code 0, it reads six fields from ret_module: token, extra_word, userId, sex, wex_url and
 * user_type_code. parse must run before getResult.
 */
package request;

import app.account.AccountProfile;
import json.JsonResponse;
import model.AccountModel;
import netmodel.BaseResponse;

import org.json.JSONException;

public class AccountSettingsParser extends JsonResponse {

    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String USER_TYPE_CODE = "user_type_code";
    private static final String SEX = "sex";
    private static final String WEX_URL = "wex_url";
    private static final String EXTRA_WORD = "extra_word";

    private AccountModel accountModel = new AccountModel();

    public AccountSettingsParser(String jsonText) {
        super(jsonText);
    }


    @Override
    public void parse() {
        accountModel.setErrMsg(getErrorMsg());
        accountModel.setErrorCode(getErrorCode());
        if(accountModel.getErrorCode()==0){
            fillAccount();
        }
    }

    private void fillAccount() {
        try {
            // JSONObject.getJSONObject throws when ret_module is missing or is not an object. The
            // catch prints the error and setDetail is never reached, so the model keeps its empty
            // profile.
            json = json.getJSONObject("ret_module");
            AccountProfile accountInfo = new AccountProfile();
            accountInfo.setUid(getString(TOKEN));
            accountInfo.setRegion(getString(EXTRA_WORD));
            accountInfo.setVersion(getInt(USER_ID));
            accountInfo.setCount(getInt(SEX));

            accountInfo.setChannel(getString(WEX_URL));
            accountInfo.setExtra(getString(USER_TYPE_CODE));
            accountModel.setDetail(accountInfo);
        }catch ( JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public BaseResponse getResult() {
        return getAccountModel();
    }

    public AccountModel getAccountModel() {
        return accountModel;
    }
}
