package item;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.home.http.bean.GiftBean;

/**
 * One received gift in the home screen's gift dialog, shown on the received-coupon row. GiftBean
 * carries no fields, so the row shows its layout as it is.
 */
public class GiftItem extends BaseItem {

    public GiftItem(GiftBean gift) {
        super(gift);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_receiver_coupon_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}
