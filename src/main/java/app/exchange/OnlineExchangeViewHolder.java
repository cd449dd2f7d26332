/*
 * Row holder for a store gift that the user can buy with coupons. bindGift stores the gift in
 * currentGift and sets the image, name, price, limit label and button state. A tap on the exchange
 * button checks the coupon balance and opens a confirm dialog. Confirming calls submitExchange,
 * which sends an OnlineExchangeRequest. Its ExchangeSubmitCallback and ExchangeResultTask read
 * this holder's package-visible activity and currentGift fields.
 */
package app.exchange;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.exchange.activity.OnLineExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.exchange.http.bean.StoreGiftInfo;
import com.mireno.game.views.RoundImageView;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.exchange.api.OnlineExchangeRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ToastUtil;
import imageloader.ImageLoader;

public class OnlineExchangeViewHolder extends BindableHolder implements
        View.OnClickListener {
    private RoundImageView giftImage;
    private TextView giftName;
    private TextView priceText;
    private TextView exchangeButton;
    /**
     * Set by the latest bindGift. The click handlers and the submit path all act on this gift.
     */
    StoreGiftInfo currentGift;
    private TextView limitText;
    OnLineExchangeActivity activity;
    /**
     * Store-level bean: its coupon count is the balance checked before an exchange, and its store
     * id goes into the request.
     */
    private ExchageGiftsBean exchangeGifts;

    @Override
    public void onBind(Object item, int position) {
        bindGift((StoreGiftInfo) item, position);
    }

    public OnlineExchangeViewHolder(OnLineExchangeActivity activity,
            ExchageGiftsBean exchangeGifts) {
        this.activity = activity;
        this.exchangeGifts = exchangeGifts;
    }

    @Override
    public View createView() {
        View itemView = View.inflate(AppUtil.getAppContext(),
                R.layout.item_on_online_exchage_layout, null);

        this.limitText = (TextView) itemView
                .findViewById(R.id.tv_excahge_limit);
        this.giftImage = (RoundImageView) itemView
                .findViewById(R.id.iv_lipiao_header);
        this.giftName = (TextView) itemView.findViewById(R.id.tv_lipiao_name);
        this.priceText = (TextView) itemView
                .findViewById(R.id.tv_liping_jiage);
        this.exchangeButton = (TextView) itemView
                .findViewById(R.id.tv_online_exchange);
        // The holder itself handles clicks on the exchange button.
        this.exchangeButton.setOnClickListener(this);
        return itemView;
    }

    public void bindGift(StoreGiftInfo gift, int position) {
        this.currentGift = gift;
        // Without a photo url a default icon is set, so a reused row does not keep an old image.
        if (!StringUtil.isEmptyOrNull(gift.getPhotoUrl())) {
            ImageLoader.getInstance().displayImage(gift.getPhotoUrl(),
                    this.giftImage);
        } else {
            this.giftImage.setImageResource(R.mipmap.small_dwds_nomal_icon);
        }

        // Status 0 makes the button clickable with the pressed-style background. Any other status
        // disables clicks and paints the button gray.
        if (gift.getStatus() == 0) {
            this.exchangeButton.setClickable(true);
            this.exchangeButton.setBackground(activity.getResources()
                    .getDrawable(R.drawable.btn_pressed_style));
        } else {
            this.exchangeButton.setClickable(false);
            this.exchangeButton.setBackgroundColor(activity.getResources()
                    .getColor(R.color.dwds_my_gray_button_color));
        }

        // The limit label shows only when exchangeLimit is non-zero.
        this.limitText
                .setVisibility(gift.getExchangeLimit() == 0 ? View.GONE
                        : View.VISIBLE);
        this.giftName.setText("" + gift.getName());
        this.priceText.setText("" + gift.getCoupons());
    }

    @Override
    public void onClick(View v) {
        // Only the exchange button's id is handled. Clicks from other views do nothing.
        switch (v.getId()) {
        case R.id.tv_online_exchange:
            // A balance equal to the price is enough. For example, 50 coupons against a 50-coupon
            // gift opens the confirm dialog, while 49 shows the not-enough toast.
            if (exchangeGifts.getCoupons() >= currentGift.getCoupons()) {
                showConfirmDialog(0, "");
            } else {
                ToastUtil.showToast(activity,
                        R.string.game_nomal_acount_couon_less_tip);
            }
            break;
        }
    }

    /**
     * type 0 is the confirm before an exchange. Other types show the success text and choose the
     * buttons' visibility and labels by whether url is empty.
     */
    private void showConfirmDialog(int type, String url) {
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.no_title_dialog, null);
        TextView titleText = (TextView) contentView
                .findViewById(R.id.tv_dialog_title);
        titleText.setVisibility(View.GONE);
        TextView contentText = (TextView) contentView
                .findViewById(R.id.tv_dialog_content);
        contentText.setText(activity.getResources().getString(
                type == 0 ? R.string.game_nomal_exchange_gifts_tip
                        : R.string.game_nomal_exchange_gifts_success_tip));
        TextView dismissText = (TextView) contentView.findViewById(R.id.tv_clear);
        // For type 0 the dismiss button always shows. For other types it shows only when url is
        // non-empty.
        dismissText.setVisibility(type == 0 ? View.VISIBLE
                : (StringUtil.isEmptyOrNull(url) ? View.GONE : View.VISIBLE));
        TextView actionText = (TextView) contentView
                .findViewById(R.id.tv_noclear);
        actionText.setText(activity.getResources().getString(
                type == 0 ? R.string.game_nomal_mainactivity3
                        : StringUtil.isEmptyOrNull(url) ? R.string.game_sure
                                : R.string.game_nomal_user_see));
        // The type becomes the listener's mode, so type 0 leads to submitExchange and any other
        // type opens the gift link.
        actionText.setOnClickListener(new ExchangeDialogClickListener(this,
                type, dialog));
        dismissText.setOnClickListener(new ExchangeDismissListener(this, dialog));
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.show();

        // After show(), the width is set to 0.8 of the first screen-size value. For example, 1080
        // gives 864.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (0.8 * (AppUtil.getScreenSize())[0]);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Sends the store id, gift id and gift coupon price, and the reply arrives through
     * ExchangeSubmitCallback. ExchangeDialogClickListener calls this in mode 0.
     */
    final void submitExchange() {
        OnlineExchangeRequest request = new OnlineExchangeRequest(
                new ExchangeSubmitCallback(this, activity),
                exchangeGifts.getStoreId(), currentGift.getGiftId(),
                currentGift.getCoupons());
        RequestManager.getInstance().execute(request);
    }

}
