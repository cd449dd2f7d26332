/*
 * Turns a JSON reply into a SummaryHolder. parse copies the error message and code first, and only
 * when the code is 0 reads the ret_module object into a NamedAmountBean, which becomes the
 * holder's summary. getResult and getAccountResult return the same holder, so callers read it
 * after parse.
 */
package app.home.result;

import app.model4.SummaryHolder;
import com.mireno.game.home.http.bean.NamedAmountBean;
import json.JsonResponse;
import netmodel.BaseResponse;

public class AccountInfoParser extends JsonResponse{

    private SummaryHolder accountResult = new SummaryHolder();

    @Override
    public BaseResponse getResult() {
        return getAccountResult();
    }

    public AccountInfoParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        accountResult.setErrMsg(getErrorMsg());
        accountResult.setErrorCode(getErrorCode());
        if (accountResult.getErrorCode() == 0) {
            parseAccountInfo();
        }
    }
    /*******************************
     *  用户账户部分
     ********************************/

    private static final String ACCOUNT_NO_KEY = "account_no";
    private static final String USER_NAME_KEY = "user_name";
    private static final String REMAIN_KEY = "remain";

    private void parseAccountInfo() {
        // This must run before the reads below; without it they would query the top-level reply
        // instead of ret_module.
        this.parseRetModule();

        NamedAmountBean accountPojo = new NamedAmountBean();
        // account_no becomes the name, user_name the remark and remain the amount.
        accountPojo.setName(this.getString(ACCOUNT_NO_KEY));
        accountPojo.setRemark(this.getString(USER_NAME_KEY));
        accountPojo.setAmount(this.getDouble(REMAIN_KEY));

        accountResult.setSummary(accountPojo);
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public SummaryHolder getAccountResult() {
        return accountResult;
    }


}
