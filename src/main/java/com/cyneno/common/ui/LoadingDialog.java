/*
 * A Dialog built in code with a spinner and a message side by side. The message view is hidden
 * while the message is null or empty, so the spinner can show alone.
 */
package com.cyneno.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message; an empty message hides the text.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Called before setContentView, which must come after window features are requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, as a gap between the spinner and the text.
        messageView.setPadding(padding, 0, 0, 0);
        root.addView(messageView);
        // A touch outside does not close it; the back key still can unless cancelable is turned
        // off.
        setCanceledOnTouchOutside(false);
        setContentView(root);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // The text is set either way, but a null or empty message hides the view.
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
