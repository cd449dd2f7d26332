/*
 * Carries one card purchase choice, the card meal, the combo picked from it and the quantity, on
 * top of the code held by ValueHolder.
 */
package cardrequest;

import com.mireno.game.card.http.bean.CardMealSmallBean;
import com.mireno.game.card.http.bean.CardMealsInfoBean;

import eventbus.ValueHolder;

public class CardRequestParams extends ValueHolder {
    /**
     * 购买数量
     */
    private int quantity;

    /**
     * 单个card的信息
     */
    private CardMealsInfoBean cardInfo;
    /**
     * 当前要购买的套餐，用户选择的套餐
     */
    private CardMealSmallBean comboInfo;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public CardMealSmallBean getComboInfo() {
        return comboInfo;
    }

    public void setComboInfo(CardMealSmallBean comboInfo) {
        this.comboInfo = comboInfo;
    }

    /**
     * mCode goes straight to ValueHolder; card, combo and quantity start as null, null and 0 until
     * set.
     */
    public CardRequestParams(int mCode) {
        super(mCode);
    }

    public CardMealsInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardMealsInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }
}
