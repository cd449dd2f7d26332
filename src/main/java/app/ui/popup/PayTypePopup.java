/*
 * Builds a bottom sheet in code with four 50 dp rows: a grey title, the two payment rows and a red
 * cancel row. show dims the activity and places the popup at the bottom; PopupDismissListener
 * undims it whichever way it closes. onClick closes the popup and forwards the clicked row to the
 * caller's listener unless it is cancel.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.game.R;

/**
 * 说明:底部支付方式选择popup. Lists WeChat Pay (view id rl_weixing_pay) and Alipay (rl_ali_pay);
 * a pick closes the popup and is passed to the caller's listener, whose switch reads the id.
 * Cancel only closes it.
 */
public class PayTypePopup implements OnClickListener {
    private OnClickListener clickListener;
    private Activity activity;
    private PopupWindow popupWindow;
    private TextView cancelView;

    public PayTypePopup(Activity context, OnClickListener listener) {
        this.clickListener = listener;
        this.activity = context;
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // The title has View.NO_ID and no click listener, so it never reaches onClick.
        addRow(contentView, "选择支付方式", View.NO_ID, Color.GRAY);
        // The forwarded view is this row itself, so these ids are what the caller sees.
        addRow(contentView, "微信支付", R.id.rl_weixing_pay, Color.BLACK).setOnClickListener(this);
        addRow(contentView, "支付宝支付", R.id.rl_ali_pay, Color.BLACK).setOnClickListener(this);
        // Kept in a field because onClick tells cancel apart by identity; cancel and title both
        // have NO_ID.
        cancelView = addRow(contentView, "取消", View.NO_ID, Color.RED);
        cancelView.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background drawable set, a tap outside closes the popup, which still runs the
        // dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener(activity));
    }

    private TextView addRow(LinearLayout parent, String text, int id, int textColor) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setId(id);
        row.setTextColor(textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        // 50 dp: 150 px at density 3.0.
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    public void show() {
        View parent = activity.findViewById(android.R.id.content);
        parent = ((ViewGroup) parent).getChildAt(0);
        // Dims the activity to 60% while the popup is open; dismissing restores it.
        setBackgroundAlpha(activity, 0.6f);
        popupWindow.showAtLocation(parent, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Closing first runs the dismiss listener, restoring full alpha, before the caller's
        // listener acts.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (v != cancelView) {
            clickListener.onClick(v);
        }
    }

    /**
     * Sets the alpha of the whole activity window; package-private so PopupDismissListener can
     * reset it to 1.0.
     */
    static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
