/*
 * Collects card meal entries and, in step, a CardMealInfoItem wrapping each one, so cardList and
 * mealItems stay index-aligned as long as only addCard adds to them. CardMealParser fills it.
 */
package cardmodel;

import com.mireno.game.card.http.bean.CardMealsInfoBean;
import com.mireno.game.card.item.CardMealInfoItem;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class CardMealResult extends BaseResponse {
    // 总数
    private int totalCount;
    private List cardList = new ArrayList();
    private List mealItems = new ArrayList();

    public List getMealItems() {
        return mealItems;
    }

    public void setMealItems(List mealItems) {
        this.mealItems = mealItems;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List getCardList() {
        return cardList;
    }

    public void setCardList(List cardList) {
        this.cardList = cardList;
    }

    /**
     * A duplicate found by equals is added to neither list, so one card never gets two wrappers.
     */
    public void addCard(CardMealsInfoBean cardInfo){
        if (!cardList.contains(cardInfo)){
            cardList.add(cardInfo);
            mealItems.add(new CardMealInfoItem(cardInfo));
        }
    }
}
