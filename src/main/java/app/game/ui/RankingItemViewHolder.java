/*
 * Shows one leaderboard row. The constructor fixes a board type and a reward flag for each holder.
 * createView inflates the row and caches its views, and onBind casts the item to RankAllBean and
 * calls bindRanking with the list position. bindRanking fills the avatar, name and gender icon,
 * and picks which figure to show from the two constructor settings. It shows medal icons instead
 * of the rank number for the top three positions.
 */
package app.game.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.games.http.bean.RankAllBean;
import com.mireno.game.views.RoundImageView;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import imageloader.ImageLoader;
import app.ui.dialog.AppUtil;

public class RankingItemViewHolder extends BindableHolder {
    private TextView rankText;
    private ImageView rankIcon;
    private RoundImageView avatar;
    private TextView nameText;
    private ImageView sexIcon;
    private LinearLayout coinLayout;
    private LinearLayout couponLayout;
    private TextView coinNumber;
    private TextView couponNumber;
    private LinearLayout moneyLayout;
    private TextView moneyNumber;

    /**
     * Set once by the constructor. When true, the row shows a coin or coupon figure; when false,
     * it shows the money figure.
     */
    boolean rewardMode;
    /**
     * Only the value 1 is tested. In reward mode, 1 selects coins and any other value selects
     * coupons.
     */
    private int boardType;

    public RankingItemViewHolder(int boardType, boolean isReward) {
        this.boardType = boardType;
        this.rewardMode = isReward;
    }

    @Override
    public void onBind(Object dataObject, int index) {
        RankAllBean rankAllBean = (RankAllBean) dataObject;
        bindRanking(rankAllBean, index);
    }

    @Override
    public View createView() {
        View view = View.inflate(AppUtil.getAppContext(), R.layout.panking_list_item_layout, null);
        rankText = (TextView) view.findViewById(R.id.tv_my_panking);
        rankIcon = (ImageView) view.findViewById(R.id.iv_my_panking);
        avatar = (RoundImageView) view.findViewById(R.id.iv_panking_head);
        nameText = (TextView) view.findViewById(R.id.tv_my_name);
        sexIcon = (ImageView) view.findViewById(R.id.iv_user_sex);
        coinLayout = (LinearLayout) view.findViewById(R.id.ll_my_coin);
        couponLayout = (LinearLayout) view.findViewById(R.id.ll_my_coupon);
        coinNumber = (TextView) view.findViewById(R.id.tv_my_coin_number);
        couponNumber = (TextView) view.findViewById(R.id.tv_my_coupon_number);
        moneyLayout = (LinearLayout) view.findViewById(R.id.ll_my_money);
        moneyNumber = (TextView) view.findViewById(R.id.tv_my_money_number);
        return view;
    }

    public void bindRanking(RankAllBean bean, int position) {
        // The rank shown starts at 1: position 0 reads 1 and position 3 reads 4. Positions 0 to 2
        // hide this text further down.
        rankText.setText("" + (position + 1));
        if (!StringUtil.isEmptyOrNull(bean.getAvatar())) {
            ImageLoader.getInstance().displayImage(bean.getAvatar(), avatar);
        } else {
            avatar.setImageResource(R.mipmap.phone_default_head);
        }
        nameText.setText(bean.getName() + "");
        if (!TextUtils.isEmpty(bean.getSex() + "")) {
            // Made visible first, so only the 0 case and the default case below need to hide the
            // icon.
            sexIcon.setVisibility(View.VISIBLE);
            // 1 shows the male icon and 2 the female icon. 0 and every other value hide the icon.
            switch (bean.getSex()) {
                case 0:
                    sexIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    sexIcon.setImageResource(R.mipmap.male_icon);
                    break;
                case 2:
                    sexIcon.setImageResource(R.mipmap.female_icon);
                    break;
                default:
                    sexIcon.setVisibility(View.GONE);
                    break;
            }
        } else {
            sexIcon.setVisibility(View.GONE);
        }

        // Exactly one of the three figure layouts ends up visible: coins for board 1 in reward
        // mode, coupons for any other board in reward mode, and money otherwise.
        if (rewardMode) {
            moneyLayout.setVisibility(View.GONE);
            if (boardType == 1) {
                coinLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.GONE);
                coinNumber.setText("" + bean.getAmount());
            } else {
                coinLayout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.VISIBLE);
                couponNumber.setText("" + bean.getCoupons());
            }
        } else {
            coinLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            moneyLayout.setVisibility(View.VISIBLE);
            moneyNumber.setText(AppUtil.formatDecimal(bean.getMoney()));
        }
        // Every branch sets the visibility of both the text and the icon, so a holder moved from a
        // top-three position to a lower one shows its number again.
        if (position == 0) {
            rankText.setVisibility(View.GONE);
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.panking_one_gold_icon);
        } else if (position == 1) {
            rankText.setVisibility(View.GONE);
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.panking_two_gold_icon);
        } else if (position == 2) {
            rankText.setVisibility(View.GONE);
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.panking_three_gold_icon);
        } else {
            rankText.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
        }
    }
}
