/*
 * Builds the popup in code: a white vertical layout holding the centred black message and an
 * orange OK row below it, four fifths of the screen wide and as tall as its content. show places
 * it in the middle of the activity's window, and the OK row's click comes back to onClick here.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 说明:居中的消息popup: the message and an OK button that closes it.
 */
public class MessagePopup implements OnClickListener {
    private Activity activity;
    private PopupWindow popupWindow;

    public MessagePopup(Activity context, String message) {
        this.activity = context;
        // 16 dp in pixels: at density 3.0 this is 48 px, used as padding on all sides and as the
        // OK row's top margin.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        contentView.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView okView = new TextView(context);
        okView.setText("确定");
        okView.setTextColor(Color.WHITE);
        okView.setBackgroundColor(Color.parseColor("#FF9800"));
        okView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        okView.setGravity(Gravity.CENTER);
        // The OK row gets half the vertical padding, 24 px at density 3.0.
        okView.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.topMargin = padding;
        contentView.addView(okView, okParams);
        okView.setOnClickListener(this);

        // Integer arithmetic: a 1080 px wide screen gives 864 px.
        int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // The last argument makes the window focusable, so it takes input while shown.
        popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show() {
        View parent = activity.findViewById(android.R.id.content);
        // The anchor only supplies the window; the position comes from the gravity.
        parent = ((ViewGroup) parent).getChildAt(0);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
