/*
 * Shows one game city shop row. createView inflates the row layout and caches each child view in a
 * field. onBind casts the bound object to GameCityBean and hands it to bindCity, which fills the
 * cached views, so createView must run before any bind. bindCity sets every cached view's content,
 * visibility or colour on each call, so binding the same holder to another shop leaves nothing
 * from the earlier shop. VIP shops get white text and VIP backgrounds; all other shops get the
 * normal colours.
 */
package app.game.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.games.http.GameCityBean;
import com.mireno.game.views.RoundImageView;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import imageloader.ImageLoader;
import app.ui.dialog.AppUtil;

public class GameCityViewHolder extends BindableHolder {
    private RoundImageView shopAvatar;
    private TextView shopName;
    private TextView distanceText;
    private TextView coinNumber;
    private TextView couponNumber;
    private TextView giveText;
    private TextView prizeText;
    private LinearLayout giveInfoLayout;
    private TextView addressText;
    private ImageView coinIcon;
    private ImageView redIcon;
    private LinearLayout itemBackground;
    private TextView coinUnitText;
    private TextView couponUnitText;
    private View dividerLine;
    private View verticalLine;
    @Override
    public void onBind(Object dataObject, int index) {
        // Any object that is not a GameCityBean makes this cast throw ClassCastException.
        GameCityBean gameCityBean = (GameCityBean) dataObject;
        bindCity(gameCityBean, index);
    }

    @Override
    public View createView() {
        // Inflated with the application context and no parent. An id below that is missing from
        // this layout leaves its field null.
        View view = View.inflate(AppUtil.getAppContext(), R.layout.game_city_item_layout, null);
        itemBackground = (LinearLayout) view.findViewById(R.id.ll_item_bg);
        shopAvatar = (RoundImageView) view.findViewById(R.id.iv_shop_head);
        shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        distanceText = (TextView) view.findViewById(R.id.tv_shop_distance);
        coinNumber = (TextView) view.findViewById(R.id.tv_coin_number);
        couponNumber = (TextView) view.findViewById(R.id.tv_coupon_number);
        giveText = (TextView) view.findViewById(R.id.tv_get_give);
        prizeText = (TextView) view.findViewById(R.id.tv_get_prize);
        giveInfoLayout = (LinearLayout) view.findViewById(R.id.ll_give_info);
        addressText = (TextView) view.findViewById(R.id.tv_shop_address);
        coinIcon = (ImageView) view.findViewById(R.id.iv_coin_icon);
        redIcon = (ImageView) view.findViewById(R.id.iv_red_icon);
        coinUnitText= (TextView) view.findViewById(R.id.tv_coin_danwei);
        couponUnitText = (TextView) view.findViewById(R.id.tv_coupon_danwei);
        dividerLine = view.findViewById(R.id.view_line);
        verticalLine = view.findViewById(R.id.v_vertical_line);
        return view;
    }

    public void bindCity(GameCityBean bean, int position) {
        // A missing or empty avatar URL shows the default shop icon instead, so an image from an
        // earlier bind does not stay on screen.
        if (!StringUtil.isEmptyOrNull(bean.getAvatar())) {
            ImageLoader.getInstance().displayImage(bean.getAvatar(), shopAvatar);
        } else {
            shopAvatar.setImageResource(R.mipmap.small_dwds_nomal_icon);
        }
        // Concatenating with an empty string turns numbers into text, and it turns a null address
        // or name into the word null.
        addressText.setText("" + bean.getAddr());
        shopName.setText("" + bean.getName());
        coinNumber.setText("" + bean.getCoins());
        couponNumber.setText("" + bean.getCoupons());
        // Casting to int drops any fractional part before formatting, e.g. 1234.9 is formatted as
        // 1234.
        distanceText.setText(StringUtil.formatDistance(AppUtil.getAppContext(), (int) bean.getDistance()));

        // Both icons are hidden for every shop, whatever the bean holds.
        coinIcon.setVisibility(View.GONE);
        redIcon.setVisibility(View.GONE);
        // These visibility tests match the text logic below. The cashback line shows only for a
        // positive percentage, and the prize line shows when free coins or price is positive.
        giveText.setVisibility(bean.getCashback_percent() > 0 ? View.VISIBLE : View.GONE);
        prizeText.setVisibility(bean.getFree_coins() > 0 || bean.getPrice() > 0 ?  View.VISIBLE : View.GONE);
        // Cleared first so that a zero cashback leaves no text from an earlier bind.
        giveText.setText("");
        if (bean.getCashback_percent() > 0) {
            String text = AppUtil.getAppResources().getString(R.string.game_nomal_cash_back_number);
            // The stored value is multiplied by 100 before formatting, so a fraction such as 0.05
            // is shown from 5.
            giveText.setText(String.format(text, AppUtil.formatDecimal(bean.getCashback_percent() * 100)));
        }
        prizeText.setText("");
        // Picks one of three format strings. With free coins 3 and price 2, both values fill the
        // combined string. Coins alone fill the coin-only string, a price alone fills the
        // price-only string, and when neither is positive the text stays empty.
        if (bean.getFree_coins() > 0 && bean.getPrice() > 0) {
            String  prize = AppUtil.getAppResources().getString(R.string.game_nomal_free_coin_coupon_number);
            prizeText.setText(String.format(prize, bean.getFree_coins(), AppUtil.formatDecimal(bean.getPrice())));
        } else if(bean.getFree_coins() > 0 && bean.getPrice() <= 0) {
            String  prize = AppUtil.getAppResources().getString(R.string.game_nomal_free_coin_number);
            prizeText.setText(String.format(prize, bean.getFree_coins()));
        } else if(bean.getFree_coins() <= 0 && bean.getPrice() > 0) {
            String  prize = AppUtil.getAppResources().getString(R.string.game_nomal_free_coupon_number);
            prizeText.setText(String.format(prize, AppUtil.formatDecimal(bean.getPrice())));
        } else {
            prizeText.setText("");
        }
        // INVISIBLE rather than GONE keeps the block's space in the row when the shop has no
        // price, cashback or free coins.
        giveInfoLayout.setVisibility(bean.getPrice() > 0 || bean.getCashback_percent() > 0 || bean.getFree_coins() > 0 ? View.VISIBLE : View.INVISIBLE);
        // An isvip of 0 selects the normal palette, and any other value selects the VIP one. Both
        // branches set the same views, so moving a holder between the two kinds overwrites every
        // colour and background.
        if (bean.getIsvip() == 0) {
            shopName.setTextColor(AppUtil.getColorById(R.color.game_shop_name_item_color));
            distanceText.setTextColor(AppUtil.getColorById(R.color.game_shop_distance_item_color));
            coinNumber.setTextColor(AppUtil.getColorById(R.color.game_shop_number_item_color));
            couponNumber.setTextColor(AppUtil.getColorById(R.color.game_shop_number_item_color));
            addressText.setTextColor(AppUtil.getColorById(R.color.game_shop_distance_item_color));
            prizeText.setTextColor(AppUtil.getColorById(R.color.game_shop_distance_item_color));
            giveText.setTextColor(AppUtil.getColorById(R.color.game_shop_distance_item_color));
            coinUnitText.setTextColor(AppUtil.getColorById(R.color.game_shop_number_item_color));
            couponUnitText.setTextColor(AppUtil.getColorById(R.color.game_shop_number_item_color));
            dividerLine.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.dotted_line));
            verticalLine.setBackgroundColor(AppUtil.getColorById(R.color.dwds_novip_vertical_line_color));
            itemBackground.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.btn_press_bg_color_change));
        } else {
            // VIP rows use white text from the shared library resources, plus VIP variants of the
            // divider, the separator colour and the pressed background.
            shopName.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            distanceText.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            coinNumber.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            couponNumber.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            addressText.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            prizeText.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            giveText.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            coinUnitText.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            couponUnitText.setTextColor(AppUtil.getColorById(com.cyneno.R.color.white));
            verticalLine.setBackgroundColor(AppUtil.getColorById(R.color.dwds_isvip_vertical_line_color));
            dividerLine.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.dotted_line_vip));
            itemBackground.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.vip_btn_press_bg_color_style));
        }
    }
}
