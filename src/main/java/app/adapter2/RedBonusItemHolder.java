/*
 * Renders one row of a bonus coupon list from a CouponDetail. The holder keeps a reference to the
 * whole list so bindItem can compare each position with its size. From that it picks a rounded
 * background for the first, middle, last or only row, and hides the divider under the last.
 * createView must run before bindItem, because it fills the view fields that bindItem writes.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.home.http.bean.CouponDetail;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import java.util.List;

public class RedBonusItemHolder extends BindableHolder {
    private TextView referencesText;
    private TextView bountiesText;
    private TextView recommendTimeText;
    private TextView recommendEndTimeText;
    private LinearLayout itemLayout;
    private View dividerLine;
    private List bonusList;

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBind(Object data, int position) {
        bindItem((CouponDetail) data, position);
    }

    /**
     * The list is read on every bind, so its size at bind time, not at construction, decides which
     * row counts as last.
     */
    public RedBonusItemHolder(List data) {
        bonusList = data;
    }

    @Override
    public View createView() {
        View v = View.inflate(AppUtil.getAppContext(), R.layout.my_recommend_red_bonus_item, null);
        referencesText = (TextView) v.findViewById(R.id.tv_my_references);
        bountiesText = (TextView) v.findViewById(R.id.tv_get_bounds);
        recommendTimeText = (TextView) v.findViewById(R.id.tv_recommend_time);
        recommendEndTimeText = (TextView) v.findViewById(R.id.tv_recommend_end_time);
        itemLayout = (LinearLayout) v.findViewById(R.id.ll_red_bouns_item);
        dividerLine = v.findViewById(R.id.v_recommend_line);
        return v;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    public void bindItem(CouponDetail data, int position) {
        // The end-time value passes through AppUtil.maskPhone before a fixed suffix is appended.
        referencesText.setText(AppUtil.maskPhone(data.getEndTime()) + "充值");
        recommendTimeText.setText(StringUtil.isEmptyOrNull(data.getStartTime()) ?
                "" : ("" + data.getStartTime()));
        recommendEndTimeText.setText(StringUtil.isEmptyOrNull(data.getTitle()) ?
                "结束红包奖励" : (data.getTitle() + "结束红包奖励"));
        // With no title the end-time line is hidden, so its fallback text is never seen.
        recommendEndTimeText.setVisibility(StringUtil.isEmptyOrNull(data.getTitle()) ? View.GONE : View.VISIBLE);
        bountiesText.setText("+" + AppUtil.formatDecimal(Double.valueOf(data.getPrice())));
        if (position == 0) {
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.top_shadow_bg_style));
        } else {
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.mid_shadow_bg_style));
        }
        // Later checks override earlier ones: in a list of three, rows 0, 1 and 2 get the top,
        // middle and bottom backgrounds, and only row 2 hides the divider.
        if ((position + 1) == bonusList.size()) {
            dividerLine.setVisibility(View.GONE);
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.bottom_shadow_bg_style));
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }
        // A single row first gets the top background, then the bottom one, and this step replaces
        // both with the plain white one.
        if (bonusList.size() == 1) {
            itemLayout.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.white_bg_style_item));
        }
    }
}
