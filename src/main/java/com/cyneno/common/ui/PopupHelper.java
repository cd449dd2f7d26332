/*
 * Drives a single reused PopupWindow. Each show method applies a PopupConfig, then displays the
 * window under an anchor, at the bottom-left of a parent or at its center. Applying a config
 * closes any shown window, sets its content view, size and outside-touch behavior, and dims the
 * host window to 0.7 alpha. Registered listeners receive the current config's content view through
 * notifyListeners. A null config makes the show methods do nothing.
 */
package com.cyneno.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 *  类 名：PopupHelper
 *  类描述：PopupWindow帮助类
 */
public class PopupHelper {
    /**
     * Raw list of OnContentViewListener; addListener skips duplicates and removeListener ignores
     * null.
     */
    private List listeners = new ArrayList();
    private PopupWindow popupWindow;
    private PopupConfig config;

    private Context context;

    public PopupHelper(Context context) {
        this.context = context;
        // The window is created once and reused for every config; the dismiss listener set below
        // is built with this helper.
        this.popupWindow = new PopupWindow();
        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        this.popupWindow.setOnDismissListener(new GiftsCallback(this));
    }

    public void addListener(OnContentViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnContentViewListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    final synchronized void notifyListeners() {
        if (config != null) {
            for (OnContentViewListener listener : (List<OnContentViewListener>) listeners) {
                listener.onContentView(config.getContentView());
            }
        }
    }

    final void setWindowAlpha(float alpha) {
        // Casts the context to Activity, so the helper must be built with an Activity for any show
        // method to work.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);

    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public synchronized void showAsDropDown(View anchor, PopupConfig config) {
        if (config != null) {
            applyConfig(config);
            popupWindow.showAsDropDown(anchor);
        }
    }

    public synchronized void showAtBottom(View parent, PopupConfig config) {
        if (config != null) {
            applyConfig(config);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM
                    | Gravity.LEFT, 0, 0);
        }
    }

    public synchronized void showAtCenter(View parent, PopupConfig config) {
        if (config != null) {
            applyConfig(config);
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    private void applyConfig(PopupConfig config) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Replaces the transparent background set in the constructor with an empty BitmapDrawable
        // on every show.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(config.getContentView());
        popupWindow.setHeight(config.getHeight());
        popupWindow.setWidth(config.getWidth());
        popupWindow.setOutsideTouchable(config.isOutsideTouchable());
        setWindowAlpha(0.7f);
        // Kept so notifyListeners can pass this config's content view.
        this.config = config;
    }
}
