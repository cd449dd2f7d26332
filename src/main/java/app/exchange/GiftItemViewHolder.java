/*
 * Row holder for one gift inside an exchange history entry. It is given the entry's full gift list
 * so that bindGift can compare the row position with the list size. createView caches the row's
 * views, and bindGift fills in the image, name, amount and required score.
 */
package app.exchange;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.exchange.bean.ExchangeGifts;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import imageloader.ImageLoader;

import java.util.List;

public class GiftItemViewHolder extends BindableHolder {
    private ImageView giftImage;
    private TextView giftName;
    private TextView giftNumber;
    private TextView giftPrice;
    private LinearLayout bottomLine;
    private List gifts;

    @Override
    public void onBind(Object item, int position) {
        bindGift((ExchangeGifts) item, position);
    }

    /**
     * The list is used only for its size. A null list makes bindGift throw NullPointerException.
     */
    public GiftItemViewHolder(List gifts) {
        this.gifts = gifts;
    }

    @Override
    public View createView() {
        View itemView = View.inflate(AppUtil.getAppContext(),
                                     R.layout.item_exchangegifi_info,
                                     null);
        this.giftImage = (ImageView) itemView.findViewById(R.id.iv_gifts_head);
        this.giftName = (TextView) itemView.findViewById(R.id.tv_gifts_name);
        this.giftNumber = (TextView) itemView.findViewById(R.id.tv_gifts_number);
        this.giftPrice = (TextView) itemView.findViewById(R.id.tv_gifts_price);
        this.bottomLine = (LinearLayout) itemView.findViewById(R.id.ll_bottom_line);
        return itemView;
    }

    /**
     * Example: with three gifts, position 2 hides the bottom line and positions 0 and 1 show it.
     */
    public void bindGift(ExchangeGifts gift, int position) {
        // With no photo url the image view is left unchanged.
        if (!TextUtils.isEmpty(gift.getPhotoUrl())) {
            ImageLoader.getInstance().displayImage(gift.getPhotoUrl(), giftImage);
        }

        // The last row hides the bottom line; every other row shows it.
        if (position == this.gifts.size() - 1) {
            this.bottomLine.setVisibility(View.GONE);
        } else {
            this.bottomLine.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" shows a null value as the text null instead of throwing.
        this.giftName.setText("" + gift.getGiftName());
        this.giftNumber.setText("" + gift.getExchangeAmount());
        this.giftPrice.setText("" + gift.getScoreReq());
    }
}
