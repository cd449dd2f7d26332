/*
 * Bottom popup with two choice buttons and a cancel button; the choice texts are set in code. The
 * sex argument colours one choice: 1 the first, 2 the second, any other value neither. show()
 * anchors the popup at the bottom and dims the activity. A choice closes the popup and forwards
 * the clicked view to the caller's listener, while cancel only closes. The popup is never nulled,
 * so the same instance can be shown again.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.game.R;

/**
 * 说明:自定义仿ios底部性别选择popup
 */
public class PhotoPickerPopup implements OnClickListener, OnTouchListener {
    private OnClickListener clickListener;
    private Activity activity;
    private PopupWindow popupWindow;
    private View contentView;

    public PhotoPickerPopup(Activity context, OnClickListener listener, int sex) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.clickListener = listener;
        this.activity = context;
        contentView = inflater.inflate(R.layout.pop_photo_layout, null);
        // 为各个按键添加监听器
        TextView cameraBtn = (TextView) contentView.findViewById(R.id.btn_camera);
        cameraBtn.setText("男");
        TextView photoBtn = (TextView) contentView.findViewById(R.id.btn_photo);
        photoBtn.setText("女");
        if (1 == sex) {
            cameraBtn.setTextColor(activity.getResources().getColor(R.color.dwds_color_btnfont_check));
        } else if (2 == sex) {
            photoBtn.setTextColor(activity.getResources().getColor(R.color.dwds_color_btnfont_check));
        }
        // The cancel id comes from a different R class than the other ids in this layout.
        TextView cancelBtn = (TextView) contentView.findViewById(com.cyneno.im.R.id.btn_cancel);
        // All three buttons share this class's onClick, which tells them apart by view id.
        cancelBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        // OK,弹窗，框定尺寸
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // 动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Every dismissal, including the back key, restores full brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // 点击空白自动消失
        contentView.setOnTouchListener(this);
    }

    public void show() {
        View parent = activity.findViewById(android.R.id.content);
        parent = ((ViewGroup) parent).getChildAt(0);
        popupWindow.showAtLocation(parent, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        // Dims the activity to 60% each time the popup is shown.
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void onClick(View v) {
        // Closes first, then forwards, so the caller's listener runs with the popup already gone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            setBackgroundAlpha(1.0f);
        }
        switch (v.getId()) {
        case com.cyneno.im.R.id.btn_cancel:
            break;

        default:
            // The caller receives the clicked view and can tell the choice from its id, btn_camera
            // or btn_photo.
            clickListener.onClick(v);
            break;
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Top of the inner panel. With the panel starting at 600, a touch-up at y 200 counts as a
        // tap outside and closes the popup.
        int height = contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击空白位置 dismiss dialog
            if (y < height) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                }
            }
        }
        // Every touch on the content view is consumed.
        return true;
    }

}
