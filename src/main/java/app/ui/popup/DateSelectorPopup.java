/*
 * Bottom-sheet date picker in a PopupWindow, built around a DateSelectorWheelView. The constructor
 * sets the wheel's starting year, month and day from currentDateString, else dateString, else
 * today. show() anchors the popup at the bottom and dims the activity. The two buttons and the
 * wheel title all go to onClick, which stores the chosen date, closes the popup and passes every
 * click except cancel on to the caller's listener.
 */
package app.ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.util.datepicker.DateSelectorWheelView;
import com.cyneno.common.StringUtil;

import java.util.Calendar;

/**
 * 说明:自定义仿ios底部生日popup
 */
public class DateSelectorPopup implements OnClickListener, OnTouchListener {
	private OnClickListener clickListener;
	private Activity activity;
	private PopupWindow popupWindow;
	private View contentView;
	private final DateSelectorWheelView wheelView;
	private final FrameLayout customLayout;
	/**
	 * Refilled from the wheel on every click, cancel included, before the caller's listener runs.
	 */
	public String selectedDate;

	public String getSelectedDate() {
		return selectedDate;
	}

	public void setSelectedDate(String selectedDate) {
		this.selectedDate = selectedDate;
	}

	@SuppressLint("WrongConstant")
	public DateSelectorPopup(Activity context, OnClickListener listener, String dateString, String currentDateString) {
		LayoutInflater inflater = LayoutInflater.from(context);
		this.clickListener = listener;
		this.activity = context;
		contentView = inflater.inflate(R.layout.pop_birthday_layout, null);
		TextView cancelView = contentView.findViewById(R.id.tv_cancel);
		TextView okView = contentView.findViewById(R.id.tv_sure);
		cancelView.setOnClickListener(this);
		okView.setOnClickListener(this);
		wheelView = contentView.findViewById(R.id.pdwv_date_time_selector_wheelView);
		// A click on the wheel title also goes to onClick, so it records the date, closes the
		// popup and is forwarded like the OK button.
		wheelView.setTitleClick(this);
		customLayout = contentView.findViewById(R.id.fl_date_time_custom_layout);
		// A non-empty currentDateString wins even when it is malformed. For example, "2020-05-07"
		// sets 2020, 05 and 07, but a string that does not split into exactly three parts uses
		// today and never falls back to dateString.
		if (!StringUtil.isEmptyOrNull(currentDateString)) {
			String[] dates = currentDateString.split("-");
			if (dates.length == 3) {
				wheelView.setCurrentYear("" + dates[0]);
				wheelView.setCurrentMonth("" + dates[1]);
				wheelView.setCurrentDay("" + dates[2]);
			} else {
				Calendar c = Calendar.getInstance();
				wheelView.setCurrentYear("" + c.get(Calendar.YEAR));
				// Calendar months run from 0 to 11, so one is added and January comes out as 1.
				wheelView.setCurrentMonth("" + (c.get(Calendar.MONTH) + 1));
				wheelView.setCurrentDay("" + c.get(Calendar.DATE));
			}

		} else if (StringUtil.isEmptyOrNull(dateString)) {
			Calendar c = Calendar.getInstance();
			wheelView.setCurrentYear("" + c.get(Calendar.YEAR));
			wheelView.setCurrentMonth("" + (c.get(Calendar.MONTH) + 1));
			wheelView.setCurrentDay("" + c.get(Calendar.DATE));
		} else {
			String[] dates = dateString.split("-");
			if (dates.length == 3) {
				wheelView.setCurrentYear("" + dates[0]);
				wheelView.setCurrentMonth("" + dates[1]);
				wheelView.setCurrentDay("" + dates[2]);
			} else {
				Calendar c = Calendar.getInstance();
				wheelView.setCurrentYear("" + c.get(Calendar.YEAR));
				wheelView.setCurrentMonth("" + (c.get(Calendar.MONTH) + 1));
				wheelView.setCurrentDay("" + c.get(Calendar.DATE));
			}
		}
		// OK,弹窗，框定尺寸
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 动画
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);

		// show() dims the activity window to 60% while the popup is open. Every dismissal sets it
		// back to 1.0.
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
		View rootView = activity.findViewById(android.R.id.content);
		// The content view is cast to a ViewGroup; its first child is used as the anchor view.
		ViewGroup parent = (ViewGroup) rootView;
		rootView = parent.getChildAt(0);
		popupWindow.showAtLocation(rootView, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
		setBackgroundAlpha(0.6f);
	}

	@Override
	public void onClick(View v) {
		// Read before closing, so the wheel's value is captured for every button.
		selectedDate = wheelView.getSelectedDate();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			setBackgroundAlpha(1.0f);
			// Once this is nulled the popup cannot be reopened, so each showing needs a new
			// DateSelectorPopup.
			popupWindow = null;
		}
		// Cancel only closes. Every other id is forwarded to the caller after the popup has
		// already closed.
		switch (v.getId()) {
		case R.id.tv_cancel:
			break;

		default:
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
		// Top edge of the inner panel. With the panel at 800, a touch-up at y 300 counts as a tap
		// on the blank area and closes the popup; one at y 900 does not.
		int height = contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 点击空白位置 dismiss dialog
			if (y < height) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					setBackgroundAlpha(1.0f);
					popupWindow = null;
				}
			}
		}
		// Every event on the content view is consumed.
		return true;
	}

}
