/*
 * Parses an exchange history reply into an ExchangeHistoryList. parse copies the error fields, and
 * only for error code 0 does parseHistories walk ret_module. It reads the total count, then each
 * entry of the history array, then that entry's buy time and nested gift array. Each JSONObject it
 * visits is assigned in turn to the inherited json field, so the getter calls that follow read
 * from that object.
 */
package app.exchange.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.exchange.model.ExchangeHistoryList;
import com.mireno.game.exchange.bean.ExchangeGifts;
import com.mireno.game.exchange.bean.ExchangeHistoryInfo;
import json.JsonResponse;
import netmodel.BaseResponse;

public class ExchangeHistoryParser extends JsonResponse {
    private static final String TOTAL_COUNT_KEY = "totalCount";
    private static final String HISTORY_LIST_KEY = "exchange_historys";
    private static final String BUY_TIME_KEY = "buy_time";
    private static final String GIFTS_KEY = "gifts";
    private static final String EXCHANGE_AMOUNT_KEY = "exchange_amount";
    private static final String GIFT_ID_KEY = "gifit_id";
    private static final String GIFT_NAME_KEY = "name";
    private static final String PHOTO_URL_KEY = "photo_url";
    private static final String SCORE_REQ_KEY = "score_req";

    private ExchangeHistoryList result = new ExchangeHistoryList();

    public ExchangeHistoryParser(String ret) { super(ret);}

    @Override
    public BaseResponse getResult() {
        return getHistoryList();
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode() == 0) {
            parseHistories();
        }
    }

    private void parseHistories() {
        // Points json at ret_module, so the total count and the history array come from there and
        // not from the top level.
        json = getJSONObject("ret_module");
        result.setTotalCount(getInt(TOTAL_COUNT_KEY));
        try {
            JSONArray historyArray = getJSONArray(HISTORY_LIST_KEY);
            for (int i = 0; i < historyArray.length(); i ++) {
                ExchangeHistoryInfo history = new ExchangeHistoryInfo();
                // Repointing json means the next keys are read from this history entry. The outer
                // array is already held in historyArray, so the loop keeps working after
                // ret_module is no longer current.
                json = historyArray.getJSONObject(i);
                history.setBuyTime(getString(BUY_TIME_KEY));
                // The gifts array is fetched while json still points at the history entry, before
                // the inner loop repoints json to each gift.
                JSONArray gifts = getJSONArray(GIFTS_KEY);
                List records = new ArrayList();
                for(int j = 0; j < gifts.length(); j ++) {
                    ExchangeGifts gift = new ExchangeGifts();
                    // From here on, json is this gift object, and the five gift fields below are
                    // read from it.
                    json = gifts.getJSONObject(j);
                    gift.setExchangeAmount(getInt(EXCHANGE_AMOUNT_KEY));
                    gift.setGiftId(getInt(GIFT_ID_KEY));
                    gift.setScoreReq(getInt(SCORE_REQ_KEY));
                    gift.setGiftName(getString(GIFT_NAME_KEY));
                    gift.setPhotoUrl(getString(PHOTO_URL_KEY));
                    records.add(gift);
                    // The same records list object is passed on every iteration of the inner loop,
                    // so each call hands over the list with every gift added so far.
                    history.setRecords(records);
                }
                result.addHistory(history);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ExchangeHistoryList getHistoryList() {
        return result;
    }
}
