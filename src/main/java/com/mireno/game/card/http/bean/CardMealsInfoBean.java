/*
 * Describes one card type of a small shop together with the combos that can be bought for it.
 * CardMealInfoItem binds it to a row, and both of that item's click listeners pass this bean on in
 * the requests they post.
 */
package com.mireno.game.card.http.bean;

import java.util.List;

/**
 * 充值套餐信息
 */
public class CardMealsInfoBean {
    private int cardId;// 小店会员卡种ID
    private String cardName;//小店会员卡种名称
    private String note;//小店会员卡种说明
    /**
     * Raw list: CardMealAdapter and CardMealSelectListener cast each element to CardMealSmallBean,
     * so any other element type fails with ClassCastException when bound or tapped.
     */
    private List cardMealSmallLists;//卡种下的所有套餐列表

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List getCardMealSmallLists() {
        return cardMealSmallLists;
    }

    public void setCardMealSmallLists(List cardMealSmallLists) {
        this.cardMealSmallLists = cardMealSmallLists;
    }

    @Override
    public String toString() {
        return "CardMealsInfoBean{" +
                "card_id=" + cardId +
                ", card_name='" + cardName + '\'' +
                ", note='" + note + '\'' +
                ", mCardMealSamllLists=" + cardMealSmallLists +
                '}';
    }
}
