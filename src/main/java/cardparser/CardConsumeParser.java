/*
 * Turns a JSON response into a CardConsumeResult. parse copies the error message and code, then,
 * only for code 0, reads totalCount and each entry of the data array inside ret_module. The
 * inherited getters read from the inherited json field, so the parser repoints json at each object
 * before reading its keys. getResult returns the same instance that parse fills.
 */
package cardparser;

import cardmodel.CardConsumeResult;

import com.mireno.game.card.http.bean.CardHisRecordInfoBean;

import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class CardConsumeParser extends JsonResponse {

    private static final String TOTAL_COUNT = "totalCount";

    private static final String DATA = "data";

    private static final String CARD_NAME = "card_name";
    private static final String CONSUME_TIME = "consume_time";
    private static final String CREATE_TIME = "create_time";
    private static final String DAYS = "days";
    private static final String PRICE = "price";
    private static final String TIMES = "times";
    private static final String RES_TIMES = "res_times";

    private CardConsumeResult consumeResult = new CardConsumeResult();

    @Override
    public BaseResponse getResult() {
        return getConsumeResult();
    }

    public CardConsumeParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        consumeResult.setErrMsg(getErrorMsg());
        consumeResult.setErrorCode(getErrorCode());
        if(consumeResult.getErrorCode() == 0) {
            parseConsumes();
        }
    }

    private void parseConsumes() {
        // Repoints the inherited json field so the following getInt and getJSONArray calls read
        // inside ret_module instead of the top level.
        json = getJSONObject("ret_module");

        consumeResult.setTotalCount(getInt(TOTAL_COUNT));

        try {
            JSONArray cardArray = getJSONArray(DATA);
            for (int i = 0; i < cardArray.length(); i++) {
                // From here json refers to the current array element, so the getters below read
                // that record's fields.
                json = cardArray.getJSONObject(i);
                CardHisRecordInfoBean recordHisInfo = new CardHisRecordInfoBean();
                recordHisInfo.setCardName(getString(CARD_NAME));
                recordHisInfo.setConsumeTime(getString(CONSUME_TIME));
                recordHisInfo.setCreateTime(getString(CREATE_TIME));
                recordHisInfo.setTimes(getInt(TIMES));
                recordHisInfo.setDays(getInt(DAYS));
                recordHisInfo.setPrice(getDouble(PRICE));
                recordHisInfo.setResTimes(getInt(RES_TIMES));

                consumeResult.addRecord(recordHisInfo);
            }

        } catch (JSONException e) {
            // A JSON error ends the loop; records added before it stay in the result and the error
            // code is left as read.
            e.printStackTrace();
        }
    }

    public CardConsumeResult getConsumeResult() {
        return consumeResult;
    }
}
