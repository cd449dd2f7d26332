/*
 * Parses an account info JSON reply into an AccountModel. parse copies the error message and code
 * first. Only when the code is 0 does fillAccount move into the ret_module object and copy its
 * fields into a new AccountProfile. Call parse before getResult or getAccountModel, since until
 * then the model holds only defaults.
 */
package request;

import app.account.AccountProfile;
import json.JsonResponse;
import model.AccountModel;
import netmodel.BaseResponse;

public class AccountInfoParser extends JsonResponse {

    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String NAME = "name";
    private static final String PHONE = "phone";
    private static final String WEX_URL = "wex_url";
    private static final String USER_TYPE_CODE = "user_type_code";
    private static final String SEX = "sex";
    private static final String WX_UNION_ID = "wxUnionId";
    private static final String EXTRA_WORD = "extra_word";

    private AccountModel accountModel = new AccountModel();

    public AccountInfoParser(String jsonText) {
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
        // Reassigning json makes every later getString and getInt read from the nested object, so
        // this line must come before them.
        json = getJSONObject("ret_module");
        AccountProfile accountInfo = new AccountProfile();
        // Keys go into AccountProfile setters with different names: for example, userId goes into
        // version, token into uid and sex into count.
        accountInfo.setVersion(getInt(USER_ID));
        accountInfo.setUid(getString(TOKEN));

        accountInfo.setSource(getString(PHONE));
        accountInfo.setPlatform(getString(NAME));
        accountInfo.setChannel(getString(WEX_URL));
        accountInfo.setRegion(getString(EXTRA_WORD));
        accountInfo.setCount(getInt(SEX));
        accountInfo.setExtra(getString(USER_TYPE_CODE));

        accountModel.setDetail(accountInfo);
    }

    @Override
    public BaseResponse getResult() {
        return getAccountModel();
    }

    public AccountModel getAccountModel() {
        return accountModel;
    }
}
