/*
 * Fills a ShopCardResult from a JSON response. On error code 0 it reads totalCount, the cardInfo
 * object and each record of the data array, all inside ret_module. Card fields are read with
 * optInt, optString and optDouble straight from the cardInfo object with explicit defaults. The
 * records go through the inherited getters after json is moved to each array element.
 */
package cardparser;

import cardmodel.ShopCardResult;

import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.card.http.bean.ShopCardSmallItemBean;

import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCardParser extends JsonResponse {

    private static final String TOTAL_COUNT = "totalCount";
    //卡信息
    private static final String CARD_INFO = "cardInfo";
    private static final String CARD_ID = "card_id";
    private static final String NAME = "name";
    private static final String REAL_NO = "real_no";
    private static final String STORE_ID = "store_id";
    private static final String TOTAL_CASH = "total_cash";
    private static final String USER_ID = "user_id";
    private static final String VIRTUAL_NO = "virtual_no";
    private static final String DATA = "data";
    private static final String CARD_NAME = "card_name";
    private static final String DAYS = "days";
    //有效期
    private static final String END_TIME = "end_time";
    private static final String GOODS_ID = "goods_id";
    private static final String ORDERS = "orders";
    //余量
    private static final String RES_TIMES = "res_times";
    //最后一次修改时间
    private static final String LAST_UPDATE = "last_update";

    private ShopCardResult shopCardResult = new ShopCardResult();

    @Override
    public BaseResponse getResult() {
        return getShopCardResult();
    }

    public ShopCardParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        shopCardResult.setErrMsg(getErrorMsg());
        shopCardResult.setErrorCode(getErrorCode());
        if(shopCardResult.getErrorCode() == 0) {
            parseShopCard();
        }
    }

    private void parseShopCard() {
        json = getJSONObject("ret_module");

        shopCardResult.setTotalCount(getInt(TOTAL_COUNT));

        try {
            //解析卡数据
            final JSONObject jsonObjCard = getJSONObject(CARD_INFO);
            ShopCardInfoBean cardInfo = new ShopCardInfoBean();
            // Missing keys fall back to 0 or an empty string instead of throwing, so a partial
            // card still yields a bean.
            cardInfo.setCard_id(jsonObjCard.optInt(CARD_ID, 0));
            cardInfo.setStore_id(jsonObjCard.optInt(STORE_ID, 0));
            cardInfo.setName(jsonObjCard.optString(NAME, ""));
            cardInfo.setReal_no(jsonObjCard.optString(REAL_NO, ""));
            cardInfo.setVirtual_no(jsonObjCard.optString(VIRTUAL_NO, ""));
            //取总金额
            cardInfo.setTotal_cash((float) jsonObjCard.optDouble(TOTAL_CASH, 0.0));
            cardInfo.setUser_id(jsonObjCard.optInt(USER_ID, 0));

            // The card is stored before the records loop, so a JSON error among the records still
            // leaves the card info in the result.
            shopCardResult.setCardInfo(cardInfo);
            //解析每条消费记录
            JSONArray cardArray = getJSONArray(DATA);
            for (int i = 0; i < cardArray.length(); i++) {
                json = cardArray.getJSONObject(i);
                ShopCardSmallItemBean cardHisInfo = new ShopCardSmallItemBean();
                cardHisInfo.setCardName(getString(CARD_NAME));
                cardHisInfo.setEndTime(getString(END_TIME));
                cardHisInfo.setDays(getInt(DAYS));
                cardHisInfo.setGoodsId(getInt(GOODS_ID));
                cardHisInfo.setLastUpdate(getString(LAST_UPDATE));
                cardHisInfo.setOrders(getString(ORDERS));
                cardHisInfo.setResTimes(getInt(RES_TIMES));

                shopCardResult.addCardDetail(cardHisInfo);
            }

        } catch (JSONException e) {
            // Records parsed before the failure remain, and the error code stays as read from the
            // response.
            e.printStackTrace();
        }
    }

    public ShopCardResult getShopCardResult() {
        return shopCardResult;
    }
}
