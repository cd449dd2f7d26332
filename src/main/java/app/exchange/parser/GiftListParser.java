/*
 * Parses a gift list reply into a GiftList. parse copies the error fields. For error code 0 it
 * points the inherited json field at ret_module and then calls parseGifts. parseGifts reads
 * remainCoupons from that object and builds one StoreGiftInfo for each element of its data array.
 * Every gift field is read from whichever element json currently points at.
 */
package app.exchange.parser;

import org.json.JSONArray;
import org.json.JSONException;

import app.exchange.model.GiftList;
import com.mireno.game.exchange.http.bean.StoreGiftInfo;
import json.JsonResponse;
import netmodel.BaseResponse;

public class GiftListParser extends JsonResponse {
    private static final String  DATA_KEY = "data";
    private static final String  NAME_KEY = "name";
    private static final String  PHOTO_URL_KEY = "photo_url";
    private static final String  GIFT_ID_KEY = "gift_id";
    private static final String  REMAIN_COUPONS_KEY = "remainCoupons";
    private static final String  SCORE_REQ_KEY = "score_req";
    private static final String  AMOUNT_KEY = "amount";
    private static final String  COUPONS_KEY = "coupons";
    private static final String  EXCHANGE_LIMIT_KEY = "exchange_limit";
    private static final String  GIFT_EXPLAIN_KEY = "gift_explain";
    private static final String  LINK_URL_KEY = "link_url";
    private static final String  PRICE_KEY = "price";
    private static final String  STATUS_KEY = "status";


    private GiftList result = new GiftList();

    public GiftListParser(String ret) { super(ret); }

    @Override
    public BaseResponse getResult() {
        return getGiftList();
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode() == 0) {
            // This must run before parseGifts, because parseGifts first reads remainCoupons and
            // expects json to be ret_module already.
            json = getJSONObject("ret_module");
            parseGifts();
        }
    }

    private void parseGifts() {
        result.setRemainCoupons(getInt(REMAIN_COUPONS_KEY));
        try {
            // The data array is fetched while json is still ret_module. After the first iteration,
            // json holds a gift element instead.
            JSONArray gifts = getJSONArray(DATA_KEY);
            for(int i = 0; i < gifts.length(); i ++) {
                StoreGiftInfo gift = new StoreGiftInfo();
                // Repoints json to this gift so that the eleven reads below come from it.
                json = gifts.getJSONObject(i);
                gift.setPhotoUrl(getString(PHOTO_URL_KEY));
                gift.setName(getString(NAME_KEY));
                gift.setGiftId(getInt(GIFT_ID_KEY));
                gift.setScoreReq(getInt(SCORE_REQ_KEY));
                gift.setAmount(getInt(AMOUNT_KEY));
                gift.setCoupons(getInt(COUPONS_KEY));
                gift.setStatus(getInt(STATUS_KEY));
                gift.setExchangeLimit(getInt(EXCHANGE_LIMIT_KEY));
                gift.setGiftExplain(getString(GIFT_EXPLAIN_KEY));
                gift.setLinkUrl(getString(LINK_URL_KEY));
                gift.setPrice(getDouble(PRICE_KEY));
                // Equal gifts are added once, so the result can hold fewer gifts than the array.
                result.addGift(gift);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public GiftList getGiftList() {
        return result;
    }
}
