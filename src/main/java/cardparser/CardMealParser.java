/*
 * Builds a CardMealResult from a JSON response. For error code 0 it walks the data array inside
 * ret_module and, for each card, reads its nested detail array of combos into CardMealSmallBean
 * objects. The inherited json field serves as a cursor, moving from ret_module to each card and
 * then to each of its combos.
 */
package cardparser;

import cardmodel.CardMealResult;

import com.mireno.game.card.http.bean.CardMealSmallBean;
import com.mireno.game.card.http.bean.CardMealsInfoBean;

import java.util.ArrayList;
import java.util.List;

import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class CardMealParser extends JsonResponse {

    private static final String TOTAL_COUNT = "totalCount";
    private static final String DATA = "data";
    //卡ID,卡名，卡描述
    private static final String CARD_ID = "card_id";
    private static final String CARD_NAME = "card_name";
    private static final String NOTE = "note";
    //卡包详情
    private static final String DETAIL = "detail";
    private static final String COMBO_ID = "combo_id";
    //有效时间
    private static final String DAYS = "days";
    //规格，单价
    private static final String PRICE = "price";
    //次数
    private static final String TIMES = "times";
    private CardMealResult mealResult = new CardMealResult();

    @Override
    public BaseResponse getResult() {
        return getMealResult();
    }

    public CardMealParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        mealResult.setErrMsg(getErrorMsg());
        mealResult.setErrorCode(getErrorCode());
        if(mealResult.getErrorCode() == 0) {
            parseMeals();
        }
    }

    private void parseMeals() {
        json = getJSONObject("ret_module");

        mealResult.setTotalCount(getInt(TOTAL_COUNT));

        try {
            JSONArray cardArray = getJSONArray(DATA);
            for (int i = 0; i < cardArray.length(); i++) {
                json = cardArray.getJSONObject(i);
                CardMealsInfoBean mealInfo = new CardMealsInfoBean();
                mealInfo.setCardId(getInt(CARD_ID));
                mealInfo.setCardName(getString(CARD_NAME));
                mealInfo.setNote(getString(NOTE));

                // The detail array is taken from json here, while it still points at the card,
                // because the inner loop then repoints json to each combo.
                JSONArray mealSmallArray = json.getJSONArray(DETAIL);
                List mealSmallItems = new ArrayList();
                for (int j = 0; j < mealSmallArray.length(); j++) {
                    // After the inner loop the cursor is left on the last combo; the next outer
                    // iteration resets it to the next card.
                    json = mealSmallArray.getJSONObject(j);
                    CardMealSmallBean mealSmallInfo = new CardMealSmallBean();
                    mealSmallInfo.setComboId(getInt(COMBO_ID));
                    mealSmallInfo.setDays(getInt(DAYS));
                    mealSmallInfo.setPrice(getDouble(PRICE));
                    mealSmallInfo.setTimes(getInt(TIMES));

                    mealSmallItems.add(mealSmallInfo);
                }//end of for
                mealInfo.setCardMealSmallLists(mealSmallItems);

                // A card whose detail array is empty is left out of the result, while totalCount
                // still keeps the server's figure.
                if(mealSmallItems.size() > 0) {
                    mealResult.addCard(mealInfo);
                }
            }

        } catch (JSONException e) {
            // A missing or malformed detail array on one card aborts the remaining cards and keeps
            // those already added.
            e.printStackTrace();
        }//end of try
    }

    public CardMealResult getMealResult() {
        return mealResult;
    }
}
