/*
 * Builds a titleless Dialog in code: a vertical layout holding a title, a message and a row of two
 * buttons. The title and both buttons start hidden and appear only once their setters are called.
 * setMessage and the button setters return this for chaining; setTitle returns nothing. Button
 * clicks go straight to the given listener and nothing here dismisses the dialog, so a listener
 * that should close it must call dismiss. The other methods pass straight to the inner Dialog.
 */
package com.cyneno.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain message dialog: a title, a message and up to two buttons. A button's listener
 * decides whether the dialog closes. getContext() is the context it was made with, so a screen
 * can tell whether the dialog belongs to it.
 */
public class DialogHelper {

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;

    public DialogHelper(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Requested before setContentView, since window features can't be requested once content
        // is set; it removes the platform title bar so only titleView can show a title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp is truncated to pixels: density 2.75 gives 44.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        // Width 0 with weight 1 makes visible buttons share the row equally; when one is GONE the
        // other takes the whole width.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        dialog.setContentView(root);
    }

    public Context getContext() {
        return context;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
        // Calling setTitle is the only way the title becomes visible.
        titleView.setVisibility(View.VISIBLE);
    }

    public DialogHelper setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    public DialogHelper setPositiveButton(int resId, View.OnClickListener listener) {
        positiveButton.setText(resId);
        // A later call replaces the earlier listener; a null listener leaves the button shown but
        // doing nothing.
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogHelper setNegativeButton(int resId, View.OnClickListener listener) {
        negativeButton.setText(resId);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public void setCancelable(boolean cancelable) {
        // false stops the back key from closing the dialog.
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
