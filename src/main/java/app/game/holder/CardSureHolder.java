/*
 * Pairs the error code, handed to the ValueHolder constructor, with a CardSureInfoBean that stays
 * null until setCardSureInfo is called, so readers must check for null.
 */
package app.game.holder;

import com.mireno.game.receiver.http.bean.CardSureInfoBean;

import eventbus.ValueHolder;

/**
 * HTTP请求的返回包装类
 */
public class CardSureHolder extends ValueHolder {
    private CardSureInfoBean cardSureInfo;

    public CardSureHolder(int errorCode) {
        super(errorCode);
    }

    public CardSureInfoBean getCardSureInfo() {
        return cardSureInfo;
    }

    public void setCardSureInfo(CardSureInfoBean cardSureInfo) {
        this.cardSureInfo = cardSureInfo;
    }
}
