/*
 * Builds a UserCardResult from a JSON response. For error code 0 it reads totalCount and then,
 * inside ret_module, turns each element of data into a ShopCardInfoBean holding the virtual
 * number, card id, store id, name and real number. The inherited json field is moved to each
 * element so the getters read that card.
 */
package cardparser;

import cardmodel.UserCardResult;

import com.mireno.game.card.http.bean.ShopCardInfoBean;

import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class UserCardParser extends JsonResponse {

    private static final String DATA = "data";
    private static final String VIRTUAL_NO = "virtual_no";
    private static final String CARD_ID = "card_id";
    //名称
    private static final String NAME = "name";
    //卡号
    private static final String REAL_NO = "real_no";
    private static final String STORE_ID = "store_id";

    private static final String TOTAL_COUNT = "totalCount";

    private UserCardResult userCardResult = new UserCardResult();

    @Override
    public BaseResponse getResult() {
        return getUserCardResult();
    }

    public UserCardParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        userCardResult.setErrMsg(getErrorMsg());
        userCardResult.setErrorCode(getErrorCode());
        if(userCardResult.getErrorCode() == 0) {
            parseUserCards();
        }
    }

    private void parseUserCards() {
        json = getJSONObject("ret_module");

        userCardResult.setTotalCount(getInt(TOTAL_COUNT));

        // Here the data array is fetched outside the try block, so only errors raised while
        // walking its elements are caught below.
        JSONArray userCardsArray = getJSONArray(DATA);

        try {
            for (int i = 0; i < userCardsArray.length(); i++) {
                json = userCardsArray.getJSONObject(i);
                ShopCardInfoBean userCardInfo = new ShopCardInfoBean();
                userCardInfo.setVirtual_no(getString(VIRTUAL_NO));
                userCardInfo.setCard_id(getInt(CARD_ID));
                userCardInfo.setStore_id(getInt(STORE_ID));
                userCardInfo.setName(getString(NAME));
                userCardInfo.setReal_no(getString(REAL_NO));

                userCardResult.addCard(userCardInfo);
            }

        } catch (JSONException e) {
            // A failing element ends the loop and leaves the earlier cards in the result.
            e.printStackTrace();
        }
    }

    public UserCardResult getUserCardResult() {
        return userCardResult;
    }
}
