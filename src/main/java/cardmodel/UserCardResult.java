/*
 * Holds the user's cards as parsed by UserCardParser, plus the total count read from the response.
 */
package cardmodel;

import com.mireno.game.card.http.bean.ShopCardInfoBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class UserCardResult extends BaseResponse {
    private int totalCount;
    private List cards = new ArrayList();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List getCards() {
        return cards;
    }

    public void setCards(List cards) {
        this.cards = cards;
    }

    /**
     * Ignores a card equal to one already listed; totalCount is set separately and is not kept in
     * step with the list size.
     */
    public void addCard(ShopCardInfoBean userCardInfo){
        if (!cards.contains(userCardInfo)){
            cards.add(userCardInfo);
        }
    }
}
