/*
 * Confirm dialog with a title, a message and two buttons, sized as a fraction of the screen width.
 * Empty or null texts fall back to string resources. show(), dismiss() and the width rule work as
 * in ProtocolDialog, and both buttons go straight to the caller's listener without closing the
 * dialog.
 */
package app.ui.webview;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.dialog.AppUtil;

import com.mireno.game.R;
import com.cyneno.common.StringUtil;

/**
 * 说明:用法同ProtocolDialog
 */
public class StandardDialog implements OnClickListener {
	private OnClickListener clickListener;
	private Activity activity;
	private View contentView;
	private double widthRatio;

	/**
	 * @param leftText 为空默认取消
	 * @param rightText 为空默认确定
	 */
	public StandardDialog(Activity context, OnClickListener listener, String title, String content, String leftText,
			String rightText, double widthRatio) {
		this.activity = context;
		this.widthRatio = widthRatio;
		this.clickListener = listener;
		// A null activity skips inflation and leaves contentView null, so show() needs a non-null
		// activity.
		if (activity != null) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_standard_general_item, null);
			TextView titleView = contentView.findViewById(com.cyneno.R.id.tv_title);
			TextView contentText = contentView.findViewById(R.id.tv_content);
			TextView cancelView = contentView.findViewById(R.id.tv_left);
			TextView okView = contentView.findViewById(R.id.tv_right);

			// A null or empty title shows the wxcart_tip string; any other title is shown as
			// given. The message and both button labels follow the same rule with their own
			// resources.
			titleView.setText(StringUtil.isEmptyOrNull(title) ? AppUtil.getStringOrEmpty(R.string.wxcart_tip) : title);
			contentText.setText(StringUtil.isEmptyOrNull(content) ? AppUtil.getStringOrEmpty(com.cyneno.R.string.zero) : content);
			cancelView.setText(StringUtil.isEmptyOrNull(leftText) ? AppUtil.getStringOrEmpty(R.string.game_cancel) : leftText);
			okView.setText(StringUtil.isEmptyOrNull(rightText) ? AppUtil.getStringOrEmpty(R.string.game_sure) : rightText);

			CardView cancelCV = contentView.findViewById(R.id.cv_cancel);
			CardView okCV = contentView.findViewById(R.id.cv_sure);
			// The listeners sit on the cards, not on the text views, so the caller sees the ids
			// cv_cancel and cv_sure.
			cancelCV.setOnClickListener(this);
			okCV.setOnClickListener(this);
		}
	}

	private Dialog dialog = null;

	public void show() {
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.Dialog);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(this.contentView);
		if (!dialog.isShowing()) {
			dialog.show();
		}
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// A 720-pixel width with a ratio of 0 gives 0.9 × 720 = 648 pixels.
		int screenSize[] = AppUtil.getScreenSize();
		// 宽度按屏幕宽度的比例设定，比例无效时取0.9
		lp.width = (int) ((widthRatio <= 0 ? 0.9 : widthRatio) * (screenSize[0] * 1d));
		// 设置窗口属性
		dialogWindow.setAttributes(lp);
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// Detaching the view lets the next show() set it on a new Dialog.
			if (contentView.getParent() instanceof ViewGroup) {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
			dialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		clickListener.onClick(v);

	}
}
