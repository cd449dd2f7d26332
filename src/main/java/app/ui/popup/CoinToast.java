/*
 * Shows a short tip in a PopupWindow across the top of the activity and hides it about two seconds
 * later. show() anchors the popup on the first child of the content view and posts a
 * HideCoinToastRunnable. That runnable sends message 1 to CoinToastHandler, which dismisses the
 * popup and resets the window alpha. popupWindow and handler are package-visible so those helper
 * classes can reach them.
 */
package app.ui.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.game.R;
import com.cyneno.common.StringUtil;

/**
 * 说明:筹码投递成功提示
 */
public class CoinToast {
    private OnClickListener clickListener;
    private Activity activity;
    PopupWindow popupWindow;
    Handler handler = new CoinToastHandler(this);

    public CoinToast(Activity context, String tip) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.activity = context;
        View contentView = inflater.inflate(R.layout.pop_panking_list_layout, null);

        TextView tv = (TextView) contentView.findViewById(R.id.tv_tip);

        String tipText = tip;
        // A null or empty tip falls back to a fixed success text. Any other text is shown
        // unchanged.
        if (StringUtil.isEmptyOrNull(tip)) {
            tipText = "投币成功";
        } else {
            tipText = tip + "";
        }
        tv.setText(tipText);
        // OK,弹窗，框定尺寸
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // 动画
        popupWindow.setAnimationStyle(R.style.popwin_successful_coin_style);
        popupWindow.setOutsideTouchable(true);
        // Overrides the focusable flag passed to the constructor, so the popup does not take focus
        // from the activity.
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        // Alpha 1 keeps the activity behind fully bright; this toast never dims it.
        setBackgroundAlpha(1f);
    }

    public void show() {
        View parent = activity.findViewById(android.R.id.content);
        parent = ((ViewGroup) parent).getChildAt(0);

        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // After 2000 ms the hide runnable fires. It goes through the handler rather than
        // dismissing directly.
        handler.postDelayed(new HideCoinToastRunnable(this), 2000L);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
