/*
 * Renders one selectable coupon row and reports which coupon the user picks. createView inflates
 * the row and caches its views. bind fills them from a BarginCoupons bean. A tap on the card posts
 * a CouponSelectEvent that carries the shared coupon list and a one-based position, then finishes
 * the hosting activity. selectedId uses the same one-based numbering, and 0 means no coupon was
 * preselected. When a row is chosen, the ImageView handed in from outside is reset to the default
 * icon.
 */
package game.recharge.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.recharge.activity.UserCouponsActivity;
import com.mireno.game.recharge.http.bean.BarginCoupons;
import com.cyneno.common.StringUtil;

import event.CouponSelectEvent;

import app.ui.dialog.AppUtil;
import app.adapter.BindableHolder;

import java.util.List;

import eventbus.MessageBus;

public class AvailableCouponHolder extends BindableHolder implements View.OnClickListener {
    private TextView priceView;
    private TextView nameView;
    private TextView conditionView;
    private TextView timeView;
    private TextView selectedMark;
    private TextView limitView;
    private CardView cardView;
    /**
     * Adapter position of the bean last bound to this holder; onClick reports it plus one.
     */
    private int currentPosition;
    /**
     * One-based index of the preselected coupon, where 0 means none.
     */
    private int selectedId;
    private Activity activity;
    private List coupons;
    private ImageView imageView;

    @Override
    public void onBind(Object data, int position) {
        // The data must be a BarginCoupons, or the cast throws ClassCastException.
        bind((BarginCoupons) data, position);
    }

    public AvailableCouponHolder(int couponId, UserCouponsActivity activity, List dataList, ImageView imageView) {
        selectedId = couponId;
        this.activity = activity;
        coupons = dataList;
        this.imageView = imageView;
    }

    @Override
    public View createView() {
        View view = View.inflate(AppUtil.getAppContext(), R.layout.coupons_available_item, null);
        cardView = (CardView) view.findViewById(R.id.cv_choice_coupon);
        limitView = (TextView) view.findViewById(R.id.tv_can_user_condition);
        priceView = (TextView) view.findViewById(R.id.tv_coupon_value);
        nameView = (TextView) view.findViewById(R.id.tv_get_coupon_reasons);
        conditionView = (TextView) view.findViewById(R.id.tv_use_coupon_condition);
        timeView = (TextView) view.findViewById(R.id.tv_can_user_time);
        selectedMark = (TextView) view.findViewById(R.id.tv_selected);
        cardView.setOnClickListener(this);
        // The selection mark is always shown; bind and onClick only swap its background.
        selectedMark.setVisibility(View.VISIBLE);
        return view;
    }

    public void bind(BarginCoupons bean, int position) {
        currentPosition = position;
        String priceFormat = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_price);
        priceView.setText(String.format(priceFormat, AppUtil.trimTrailingZeros(bean.getPrice() + "")));
        nameView.setText(bean.getName());
        String availableTime = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_available_time);
        timeView.setText(String.format(availableTime, bean.getStart_time(), bean.getEnd_time()));
        String use = AppUtil.getAppResources().getString(R.string.game_nomal_use_coupon_condition);
        conditionView.setText(String.format(use, AppUtil.trimTrailingZeros(bean.getLeast_consume() + "")));
        // With selectedId 3, only the row at position 2 gets the selected icon and every other row
        // gets the default one. When selectedId is 0, the mark keeps whatever background it
        // already has.
        if (selectedId != 0) {
            selectedMark.setBackgroundResource(selectedId - 1 == position ? R.mipmap.wora_select_icon : R.mipmap.wora_default_icon);
        }
        // INVISIBLE rather than GONE keeps the row height the same whether or not a store limit
        // exists. The limit text is only formatted when there is one.
        limitView.setVisibility(StringUtil.isEmptyOrNull(bean.getLeast_store()) ? View.INVISIBLE : View.VISIBLE);
        if (!StringUtil.isEmptyOrNull(bean.getLeast_store())) {
            String limitText = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_limiting_condition_tip);
            limitView.setText(String.format(limitText, bean.getLeast_store()));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_choice_coupon:
                // Clears the outside ImageView's selected look before marking this row, so only
                // one icon appears selected.
                imageView.setBackgroundResource(R.mipmap.wora_default_icon);
                selectedMark.setBackgroundResource(R.mipmap.wora_select_icon);
                CouponSelectEvent event = new CouponSelectEvent(20);
                event.setCoupons(coupons);
                // Converted back to one-based so the receiver uses the same numbering as
                // selectedId; position 0 is sent as 1.
                event.setPosition(currentPosition + 1);
                MessageBus.getInstance().post(event);
                // The event is posted before finish, so subscribers receive the choice as the
                // screen closes.
                activity.finish();
                break;
        }
    }
}
