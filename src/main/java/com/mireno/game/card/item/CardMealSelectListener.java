/*
 * Handles a tap on a combo cell: posts a request with code 48 carrying the card type, the tapped
 * combo and the row position, then repaints the grid so the tapped cell shows the selected
 * background.
 */
package com.mireno.game.card.item;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.mireno.game.R;
import com.mireno.game.card.http.bean.CardMealSmallBean;

import cardrequest.CardRequestParams;
import eventbus.MessageBus;

class CardMealSelectListener implements AdapterView.OnItemClickListener {
    final CardMealInfoItem item;
    final int position;

    CardMealSelectListener(CardMealInfoItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

        CardRequestParams mCardRequestParams = new CardRequestParams(48);
        mCardRequestParams.setCardInfo(item.mealsInfoBean);
        mCardRequestParams.setComboInfo((CardMealSmallBean) item.mealsInfoBean.getCardMealSmallLists().get(i));
        // The quantity carries the row position captured at bind, not the tapped index i.
        mCardRequestParams.setQuantity(position);
        MessageBus.getInstance().post(mCardRequestParams);

        // Children that are not LinearLayout keep their background in this reset, while the tapped
        // child gets the selected one regardless of its type.
        for (int childIndex = 0; childIndex < item.mGv_card_info.getChildCount(); ++childIndex) {
            if (item.mGv_card_info.getChildAt(childIndex) instanceof LinearLayout) {
                item.mGv_card_info.getChildAt(childIndex).setBackgroundResource(R.mipmap.samll_card_nomal_icon);
            }
        }

        item.mGv_card_info.getChildAt(i).setBackgroundResource(R.mipmap.samll_card_select_icon);
    }
}
