/*
 * Binds one gift record to a row view. createView inflates the row layout and caches the image
 * view and the two text views, and bindGift fills them. onBind casts its item to
 * UserRXchageGiftInfo without a check, so any other type throws ClassCastException.
 */
package app.exchange;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.exchange.http.bean.UserRXchageGiftInfo;
import com.mireno.game.views.RoundImageView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import imageloader.ImageLoader;

public class ExchangeGiftViewHolder extends BindableHolder {
    private RoundImageView giftImage;
    private TextView giftName;
    private TextView  giftNumber;

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBind(Object item, int position) {
        bindGift((UserRXchageGiftInfo) item, position);
    }

    @Override
    public View createView() {
        View itemView = View.inflate(AppUtil.getAppContext(),
                                     R.layout.item_exchangecodepager_layout,
                                     null);

        this.giftImage = (RoundImageView) itemView.findViewById(R.id.iv_gifts_head);
        this.giftName = (TextView) itemView.findViewById(R.id.iv_gifts_name);
        this.giftNumber = (TextView) itemView.findViewById(R.id.iv_gifts_number);

        return itemView;
    }

    @SuppressLint("StringFormatMatches")
    public void bindGift(UserRXchageGiftInfo giftInfo, int position) {

        // With a null or empty url no image is loaded, and the view keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(giftInfo.getUrl())) {
            ImageLoader.getInstance().displayImage(giftInfo.getUrl(), this.giftImage);
        }

        this.giftName.setText(giftInfo.getName());

        // The gift count goes to String.format with the game_nomal_rechange_number resource as the
        // pattern, so that pattern's placeholder decides how the number appears.
        String moduleFormat = AppUtil.getAppResources()
        .getString(R.string.game_nomal_rechange_number);

        this.giftNumber.setText(String.format(moduleFormat,
                                              giftInfo.getGift_count()));
    }
}
