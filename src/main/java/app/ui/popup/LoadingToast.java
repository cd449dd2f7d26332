/*
 * Centred loading indicator in a PopupWindow with a looping frame animation. show() anchors it
 * over the activity's first content child and starts the AnimationDrawable. hideDelayed()
 * schedules a HideToastRunnable, which sends message 1 to LoadingToastHandler to stop the spinner
 * and dismiss. A touch-up above the inner panel also closes it at once.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.game.R;

/**
 * 说明:自定义居中加载提示
 */
public class LoadingToast implements OnClickListener, OnTouchListener {
    private Activity activity;
    private View contentView;
    PopupWindow popupWindow;
    final ImageView loadingView;
    Handler handler = new LoadingToastHandler(this);

    public LoadingToast(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.activity = context;
        contentView = inflater.inflate(R.layout.pop_custom_toast_window_layout, null);
        loadingView = (ImageView) contentView.findViewById(R.id.iv_loading);
        // The animation comes from the view's background, not from this image. show() casts
        // getBackground() to AnimationDrawable, so iv_loading must have an AnimationDrawable
        // background.
        loadingView.setImageResource(R.drawable.draw_trun_loading_round);
        TextView messageText = (TextView) contentView.findViewById(R.id.tv_tip);
        messageText.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // Alpha stays at 1, so the loading popup never dims the activity.
        setBackgroundAlpha(1.0f);
        // 点击空白自动消失
        contentView.setOnTouchListener(this);

    }

    public void show() {
        View parent = activity.findViewById(android.R.id.content);
        parent = ((ViewGroup) parent).getChildAt(0);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        AnimationDrawable animDrawable = (AnimationDrawable) loadingView.getBackground();
        // Not one-shot, so the frames repeat instead of stopping on the last frame.
        animDrawable.setOneShot(false);
        animDrawable.start();
    }

    public void hideDelayed() {
        // Called at time T, the popup closes at about T plus 1500 ms. A second call queues another
        // hide, which finds the popup already nulled and does nothing.
        handler.postDelayed(new HideToastRunnable(this), 1500L);
    }

    @Override
    public void onClick(View v) {

    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击空白位置 dismiss dialog
            if (y < height) {
                if (loadingView != null) {
                    loadingView.clearAnimation();
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    // Nulled so a later hide message or touch finds nothing to dismiss.
                    popupWindow = null;
                }
            }
        }
        return true;
    }
}
