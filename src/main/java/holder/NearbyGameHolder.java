/*
 * Builds and fills one row of the nearby store list. createView inflates the row layout once and
 * keeps its six child views, and onBind writes a NearbyGameInfoBean into them. createView must run
 * before onBind, which uses the fields it sets.
 */
package holder;

import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.games.http.bean.NearbyGameInfoBean;
import com.mireno.game.views.RoundImageView;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import imageloader.ImageLoader;

/**
 * One nearby store on the shop row: avatar, name, address, distance, coins and coupons.
 */
public class NearbyGameHolder extends BindableHolder {
    private RoundImageView shopAvatar;
    private TextView shopName;
    private TextView addressText;
    private TextView distanceText;
    private TextView coinNumber;
    private TextView couponNumber;

    @Override
    public View createView() {
        // Inflated with the application context and no parent, so the root's layout parameters
        // from the XML are not applied here.
        View view = View.inflate(AppUtil.getAppContext(), R.layout.game_city_item_layout, null);
        shopAvatar = (RoundImageView) view.findViewById(R.id.iv_shop_head);
        shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        addressText = (TextView) view.findViewById(R.id.tv_shop_address);
        distanceText = (TextView) view.findViewById(R.id.tv_shop_distance);
        coinNumber = (TextView) view.findViewById(R.id.tv_coin_number);
        couponNumber = (TextView) view.findViewById(R.id.tv_coupon_number);
        return view;
    }

    @Override
    public void onBind(Object data, int position) {
        // The bound item must be a NearbyGameInfoBean; any other type throws ClassCastException.
        NearbyGameInfoBean bean = (NearbyGameInfoBean) data;
        // An empty or null avatar url shows the default icon, so a reused row never keeps the
        // previous store's picture.
        if (!StringUtil.isEmptyOrNull(bean.getAvatar())) {
            ImageLoader.getInstance().displayImage(bean.getAvatar(), shopAvatar);
        } else {
            shopAvatar.setImageResource(R.mipmap.small_dwds_nomal_icon);
        }
        // Concatenating with an empty string shows a null name as the text "null" instead of
        // throwing.
        shopName.setText("" + bean.getName());
        addressText.setText("" + bean.getAddr());
        // The cast to int drops any fractional part of the distance before it is formatted.
        distanceText.setText(StringUtil.formatDistance(AppUtil.getAppContext(), (int) bean.getDistance()));
        coinNumber.setText("" + bean.getCoins());
        couponNumber.setText("" + bean.getCoupons());
    }
}
