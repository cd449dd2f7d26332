/*
 * Holds one shop card's header info, the server total and the card's detail entries. addCardDetail
 * keeps cardDetails and cardItems parallel by adding a raw bean and its ShopCardSamllItem wrapper
 * together. ShopCardParser sets cardInfo first and then adds the details.
 */
package cardmodel;

import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.card.http.bean.ShopCardSmallItemBean;
import com.mireno.game.card.item.ShopCardSamllItem;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class ShopCardResult extends BaseResponse {
    // 总数
    private int totalCount;

    //店铺卡数据
    private ShopCardInfoBean cardInfo;

    //卡的消费详情
    private List cardDetails = new ArrayList();
    /**
     * Display wrappers, one for each entry of cardDetails at the same index.
     */
    private List cardItems = new ArrayList();

    public ShopCardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(ShopCardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public List getCardItems() {
        return cardItems;
    }

    public void setCardItems(List cardItems) {
        this.cardItems = cardItems;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List getCardDetails() {
        return cardDetails;
    }

    public void setCardDetails(List cardDetails) {
        this.cardDetails = cardDetails;
    }

    /**
     * Returns without changes when an equal bean is already present, so a repeated detail never
     * produces a second wrapper.
     */
    public void addCardDetail(ShopCardSmallItemBean cardSmallItem){
        if (!cardDetails.contains(cardSmallItem)){
            cardDetails.add(cardSmallItem);
            cardItems.add(new ShopCardSamllItem(cardSmallItem));
        }
    }
}
