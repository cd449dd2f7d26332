/*
 * Response model that holds the remaining coupon count and a de-duplicated list of store gifts.
 * The gift list parser fills it.
 */
package app.exchange.model;

import java.util.ArrayList;
import java.util.List;

import com.mireno.game.exchange.http.bean.StoreGiftInfo;

import netmodel.BaseResponse;

public class GiftList extends BaseResponse {
    private int remainCoupons;
    public List gifts = new ArrayList();

    public int getRemainCoupons() {
        return remainCoupons;
    }

    public void setRemainCoupons(int remainCoupons) {
        this.remainCoupons = remainCoupons;
    }

    /**
     * Adds a gift only if no equal gift is already present.
     */
    public void addGift(StoreGiftInfo gift) {
        if(!gifts.contains(gift)) {
            gifts.add(gift);
        }
    }

    public List getGifts() {
        return new ArrayList(gifts);
    }
}
