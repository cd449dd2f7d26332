/*
 * Fills one store row of the share-prize list and handles its taps. bindPrize keeps the
 * NearStoreInfo, then sets the reward texts from percent, freeCoins, unitPrice, maxCoins and
 * maxPrice, plus the store photo, name and distance. onClick reads the kept item to open a share
 * web page, the share record screen, or a rules web page. Because of that, a bind has to happen
 * before any tap. createView sets the click listeners once for each inflated view.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;

import com.mireno.game.R;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.home.http.bean.NearStoreInfo;
import com.mireno.game.my.activity.MyShareRecordActivity;
import com.mireno.game.my.activity.SharePrizeActivity;
import com.mireno.game.views.RoundImageView;
import com.cyneno.ServerConfig;
import com.cyneno.common.StringUtil;

import session.UserSession;

import imageloader.ImageLoader;

public class SharePrizeItem extends BindableHolder implements View.OnClickListener{
    private RoundImageView shopHeadImage;
    private TextView shopNameText;
    private TextView distanceText;
    private TextView recommendText;
    private LinearLayout giveInfoLayout;
    private LinearLayout shareLayout;
    private TextView getGiveText;
    private TextView getPrizeText;
    /**
     * The item from the last bind; every click branch reads its store id, name or sort index.
     */
    private NearStoreInfo prize;
    private LinearLayout recommendRateLayout;
    private LinearLayout recommendRuleLayout;
    private Activity activity;
    public SharePrizeItem(SharePrizeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBind(Object item, int pos){
        bindPrize((NearStoreInfo) item,pos);
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.lv_recommend_prize_item, null);
        shopHeadImage = (RoundImageView) convertView.findViewById(R.id.iv_shop_head);

        shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
        recommendText = (TextView) convertView.findViewById(R.id.tv_my_need_tuijian);
        //金币发放
        ImageView coinIcon = (ImageView) convertView.findViewById(R.id.iv_coin_icon);
        //优惠券
        ImageView redIcon = (ImageView) convertView.findViewById(R.id.iv_red_icon);
        giveInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_give_info);
        recommendRateLayout = (LinearLayout) convertView.findViewById(R.id.ll_recommend_jilv);
        recommendRuleLayout = (LinearLayout) convertView.findViewById(R.id.ll_recommend_guizhi);
        shareLayout = (LinearLayout) convertView.findViewById(R.id.ll_share);
        getGiveText = (TextView) convertView.findViewById(R.id.tv_get_give);
        getPrizeText = (TextView) convertView.findViewById(R.id.tv_get_prize);
        distanceText = (TextView) convertView.findViewById(R.id.tv_shop_distance);

        setClickListeners();
        return  convertView;
    }

    private void setClickListeners(){
        // recommendText gets this listener, but onClick has no case for its id, so taps on it do
        // nothing.
        recommendText.setOnClickListener(this);
        recommendRateLayout.setOnClickListener(this);
        recommendRuleLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    public void bindPrize(NearStoreInfo item, int pos){
        prize = item;
        // The cash-back text is shown only when percent is positive.
        getGiveText.setVisibility(item.getPercent() > 0 ?  View.VISIBLE : View.GONE);
        // Visible when freeCoins > 0, maxPrice > 0, or unitPrice > 0 with maxCoins 0. The branches
        // below never read maxPrice, so with only maxPrice > 0 the text stays visible but empty.
        getPrizeText.setVisibility((item.getFreeCoins() > 0 || item.getMaxPrice() > 0 || (item.getUnitPrice() > 0 && item.getMaxCoins() == 0)) ? View.VISIBLE : View.GONE);
        // Cleared first so text from an earlier bind does not remain when this item has no
        // percent.
        getGiveText.setText("");
        if (item.getPercent() > 0) {
            String nomalCashBackNumber = AppUtil.getAppResources().getString(R.string.game_nomal_cash_back_number);
            // Percent is scaled by 100 before formatting, e.g. 0.05 becomes 5.
            getGiveText.setText(String.format(nomalCashBackNumber, AppUtil.formatDecimal(item.getPercent() * 100)));
        }
        getPrizeText.setText("");
        // 商铺信息列表中推荐奖励显示
        if (item.getFreeCoins() > 0 && item.getUnitPrice() > 0) {
            if (item.getMaxCoins() == 0) {
                String nomalFreeCoinCouponNumber = AppUtil.getAppResources().getString(R.string.game_nomal_free_coin_coupon_number);
                getPrizeText.setText(String.format(nomalFreeCoinCouponNumber, item.getFreeCoins(), AppUtil.formatDecimal(item.getUnitPrice())));
            } else {
                String nomalFreeCoinNumber = AppUtil.getAppResources().getString(R.string.game_nomal_free_coin_number);
                getPrizeText.setText(String.format(nomalFreeCoinNumber, item.getFreeCoins()));
            }
        } else if (item.getFreeCoins() > 0 && item.getUnitPrice() <= 0) {
            String nomalFreeCoinNumber = AppUtil.getAppResources().getString(R.string.game_nomal_free_coin_number);
            getPrizeText.setText(String.format(nomalFreeCoinNumber, item.getFreeCoins()));
        } else if (item.getFreeCoins() <= 0 && item.getUnitPrice() > 0 && item.getMaxCoins() == 0) {
            String nomalFreeCouponNumber = AppUtil.getAppResources().getString(R.string.game_nomal_free_coupon_number);
            getPrizeText.setText(String.format(nomalFreeCouponNumber, AppUtil.formatDecimal(item.getUnitPrice())));
        } else {
            // E.g. freeCoins 0 with unitPrice 0, or freeCoins 0 with maxCoins not 0.
            getPrizeText.setText("");
        }
        //以下奖励都没有不显示奖励内容
        giveInfoLayout.setVisibility(item.getUnitPrice() <= 0 && item.getPercent() <= 0 && item.getFreeCoins() <= 0 && (item.getMaxCoins() == 1) ? View.INVISIBLE : View.VISIBLE);

        // A non-empty photo URL is loaded by ImageLoader; otherwise the default store icon is set.
        if (!StringUtil.isEmptyOrNull(item.getStorePhoto())) {
            //加载图片显示
            ImageLoader.getInstance().displayImage(item.getStorePhoto(), shopHeadImage);
        } else {
            //默认
            shopHeadImage.setImageResource(R.mipmap.small_dwds_nomal_icon);
        }
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        shopNameText.setText("" + item.getStoreName());
        // The cast truncates the distance, e.g. 12.9 becomes 12 before formatDistance.
        distanceText.setText(StringUtil.formatDistance(activity, (int) item.getDistance()));
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.ll_share://跳转到互动推荐
                Intent intent = new Intent(activity, BasicNomalWebActivity.class);
                // The URL joins ServerConfig.htmlUrl with the recommend page, the sort index as
                // activity_id and the session user id. The remaining arguments go straight to
                // putWebExtras.
                IntentExtrasHelper.putWebExtras(intent, prize.getStoreName(), ServerConfig.htmlUrl + "/recommend/recommendIndex.html?activity_id=" + prize.getSortIndex() + "&user_id=" + UserSession.getInstance().getUserId(), 1, prize.getSortIndex(), prize.getStoreId(), 1, 1, "分享记录", prize.getStoreName());
                activity.startActivity(intent);

                break;
            case R.id.ll_recommend_jilv://跳转到推荐记录
                Intent intent2 = new Intent(activity, MyShareRecordActivity.class);
                intent2.putExtra("storeId", prize.getStoreId());
                intent2.putExtra("storename", prize.getStoreName());
                // The sort index is sent as activityId, the same value the share URL uses for
                // activity_id.
                intent2.putExtra("activityId", prize.getSortIndex());
                activity.startActivity(intent2);
                break;
            case R.id.ll_recommend_guizhi:
                Intent intent3 = new Intent(activity, BasicNomalWebActivity.class);
                // Opens the same page as the share branch with rules=1 appended, titled from a
                // string resource.
                IntentExtrasHelper.putWebExtras(intent3, activity.getResources().getString(R.string.game_nomal_my_activity_rules),
                        ServerConfig.htmlUrl + "/recommend/recommendIndex.html?activity_id="
                                + prize.getSortIndex() + "&user_id="
                                + UserSession.getInstance().getUserId() + "&rules=1");
                activity.startActivity(intent3);

                break;
        }

    }
}
