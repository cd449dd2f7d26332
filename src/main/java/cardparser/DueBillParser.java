/*
 * Reads a due bill from a JSON response: after copying the error message and code, and only if the
 * code is 0, it takes out_trade_no and sum_recharge_money from ret_module into one
 * ShopCardDueBillsInfoBean set on the result.
 */
package cardparser;

import cardmodel.DueBillResult;

import com.mireno.game.card.http.bean.ShopCardDueBillsInfoBean;

import json.JsonResponse;
import netmodel.BaseResponse;

public class DueBillParser extends JsonResponse {

    private static final String OUT_TRADE_NO = "out_trade_no";
    private static final String SUM_RECHARGE_MONEY = "sum_recharge_money";

    private DueBillResult dueBillResult = new DueBillResult();

    @Override
    public BaseResponse getResult() {
        return getDueBillResult();
    }

    public DueBillParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        dueBillResult.setErrMsg(getErrorMsg());
        dueBillResult.setErrorCode(getErrorCode());
        if(dueBillResult.getErrorCode() == 0) {
            parseDueBill();
        }
    }

    private void parseDueBill() {
        json = getJSONObject("ret_module");
        // One bean is created per parse, so the result holds at most one bill.
        ShopCardDueBillsInfoBean dueBillInfo = new ShopCardDueBillsInfoBean();

        dueBillInfo.setOut_trade_no(getString(OUT_TRADE_NO));
        dueBillInfo.setSum_recharge_money(getDouble(SUM_RECHARGE_MONEY));

        dueBillResult.setDueBillsInfo(dueBillInfo);
    }

    public DueBillResult getDueBillResult() {
        return dueBillResult;
    }
}
