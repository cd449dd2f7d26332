/*
 * Custom title bar. It inflates its own layout containing a status-bar spacer, back button, title,
 * right text and right icon, then configures them from XML attributes. The constructor runs in a
 * fixed order: initViews looks up the child views, parseAttributes applies the attributes through
 * the setters, and setupClickListeners attaches listeners, so every setter needs initViews to have
 * run first. Public setters let a screen change the title, right items, background alpha and
 * spacer afterwards, and store click callbacks in package fields. The static finishActivitySafely
 * closes an activity only if it is not already destroyed or finishing.
 */
package com.mireno.game.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.GameApplication;
import com.mireno.game.MainActivity;
import com.mireno.game.R;
import com.cyneno.common.StringUtil;

import app.ui.dialog.TextColorHelper;

public class BasicActionBar extends FrameLayout {

	/**
	 * Public ids of the back button, right text and right icon. initViews uses the same ids to
	 * find those views.
	 */
	public static final int BACK_BTN_ID = R.id.back_btn;
	public static final int RIGHT_TEXT_ID = R.id.right_text;
	public static final int RIGHT_IMG_ID = R.id.right_img;

	// 沉浸式模式的时候才隐藏
	private LinearLayout statusBarLayout;

	private TextView rightTextView;
	private TextView titleView;
	private ImageView backButton;
	private ImageView rightImageView;

	/**
	 * 是否可见
	 */
	private boolean visible = true;

	/**
	 * Package-visible holders filled by the setOn…ClickListener methods below. Nothing in this
	 * class calls them directly.
	 */
	View.OnClickListener rightTextClickListener;
	View.OnClickListener backClickListener;
	View.OnClickListener rightImageClickListener;

	public BasicActionBar(Context context) {
		this(context, null);
	}

	public BasicActionBar(Context context, AttributeSet attrs) {
		// Passes -1 as defStyleAttr. The one-argument constructor also arrives here, with null
		// attrs.
		this(context, attrs, -1);
	}

	public BasicActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// The views must exist before attributes are applied, and the back listener check reads
		// the visibility that the attributes set.
		initViews(context);
		parseAttributes(context, attrs);
		setupClickListeners();

	}

	private void parseAttributes(Context context, AttributeSet attrs) {
		// With null attrs every attribute takes its default, and every setter still runs.
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.BasicActionBar);
		applyAttributes(context, array);
		// Recycled only after applyAttributes has read every value, so the array must not be used
		// after this.
		array.recycle();
	}

	private void applyAttributes(Context context, TypedArray array) {

		// 设置是否隐藏back按钮
		setBasicHideBackPre(array.getBoolean(R.styleable.BasicActionBar_basicHideBack, false));

		setBasicHideStatusBar(array.getBoolean(R.styleable.BasicActionBar_basicHideStatusBar, false));

		// 设置背景
		setBasicActionBarBGResource(array.getResourceId(R.styleable.BasicActionBar_basicBackground, 0));

		// 右键按钮
		setBasicActionBarRightIconId(array.getResourceId(R.styleable.BasicActionBar_basicRightIcon, 0));

		// 设置标题
		setBasicActionBarTitleResource(array.getResourceId(R.styleable.BasicActionBar_basicTitle, 0));

		// 右键标题
		setBasicActionBarRightTextResource(array.getResourceId(R.styleable.BasicActionBar_basicRightText, 0));

		// 设置右侧类型
		if (array.hasValue(R.styleable.BasicActionBar_basicRightType)) {
			// Applied last, so it overrides the visibility set from the icon and text attributes.
			// The default 1 is never used, because hasValue is checked first.
			setBasicActionBarRightType(array.getInt(R.styleable.BasicActionBar_basicRightType, 1));
		}

	}

	// 是否隐藏状态栏占位
	@SuppressLint("WrongConstant")
	private void setBasicHideStatusBar(boolean hide) {
		statusBarLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	// 是否隐藏后退操作
	@SuppressLint("WrongConstant")
	public void setBasicHideBackPre(boolean hide) {
		backButton.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	// 设置本活动的背景
	public void setBasicActionBarBGResource(int res) {
		// 0 or below means no attribute, so the theme color is used. res must be a color resource
		// for getColor.
		if (res <= 0) {
			res = R.color.dwds_nomal_game_theme_color;
		}
		this.setBackgroundColor(getContext().getResources().getColor(res));
		// Elevation 6 is set only on Lollipop and newer, where setElevation exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setElevation(6.0f);
		}
	}

	// 设置标题文案
	@SuppressLint("WrongConstant")
	private void setBasicActionBarTitleResource(int resId) {
		// A 0 id hides the title and leaves its text unchanged.
		titleView.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
		if (resId > 0) {
			titleView.setText(resId);
		}
	}

	// 右侧文案
	@SuppressLint("WrongConstant")
	private void setBasicActionBarRightTextResource(int resId) {
		// A 0 id still sets the game_ok string but hides the view, so making the view visible
		// later without setting text would show that string.
		rightTextView.setText(getContext().getString(
				resId > 0 ? resId : R.string.game_ok));
		rightTextView.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);

	}

	// 设置右侧图标
	@SuppressLint("WrongConstant")
	private void setBasicActionBarRightIconId(int res) {
		// In the same way, a 0 id loads draw_back_btn_bg into the hidden icon.
		rightImageView.setImageResource(res > 0 ? res
				: R.drawable.draw_back_btn_bg);
		rightImageView.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
	}

	// 设置右侧位置的类型
	@SuppressLint("WrongConstant")
	private void setBasicActionBarRightType(int type) {
		// 先隐藏所有的资源
		this.rightImageView.setVisibility(View.GONE);
		this.rightTextView.setVisibility(View.GONE);
		// Type 2 shows only the text and type 3 only the icon. Type 1 and every other value hide
		// both, so type 1 also hides an icon set by basicRightIcon.
		switch (type) {
		case 2:
			this.rightImageView.setVisibility(View.GONE);
			this.rightTextView.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.rightImageView.setVisibility(View.VISIBLE);
			this.rightTextView.setVisibility(View.GONE);
			break;
		default:
			this.rightImageView.setVisibility(View.GONE);
			this.rightTextView.setVisibility(View.GONE);
			break;
		}
	}

	private void initViews(Context context) {

		// Inflated with this as the root, so the layout's views become children of the bar.
		LayoutInflater.from(context).inflate(R.layout.layout_back_action_bar_view, this);

		statusBarLayout = (LinearLayout) findViewById(R.id.ll_state_bar);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(BACK_BTN_ID);
		rightImageView = (ImageView) findViewById(RIGHT_IMG_ID);
		rightTextView = (TextView) findViewById(RIGHT_TEXT_ID);
	}

	// 对于能够操作的view做具体的点击效果
	@SuppressLint("WrongConstant")
	private void setupClickListeners() {
		// 设置后退操作
		if( null != backButton){
			// The back listener is attached only if the button is visible after the attributes are
			// applied. With basicHideBack set, showing the button later through
			// setBasicHideBackPre(false) leaves it without a listener from this method.
			if(backButton.getVisibility() == View.VISIBLE){
				backButton.setOnClickListener(new BackButtonClickListener(this));
			}
		}
		// The right text and icon get their listeners even while hidden, since screens show them
		// later through setRightTextTitle and setRightIcon.
		// 设置右侧的文案
		if( null != rightTextView ){
			// 操作效果
			rightTextView.setOnClickListener(new RightTextClickListener(this));
			// 操作效果
			TextColorHelper.applyTextPressEffect(rightTextView, 0, 0);
		}
		// 设置右侧图标的点击效果
		if( null != rightImageView ){
			// The press effect is applied even while the icon is hidden, so it is already in place
			// when setRightIcon shows the icon.
			rightImageView.setOnClickListener(new RightImageClickListener(this));
			TextColorHelper.applyImagePressEffect(rightImageView);
		}
	}

	/**
	 * 关闭activity，必要时先回到主界面
	 * 
	 * @param activity
	 */
	public static void finishActivitySafely(Activity activity) {
		// finish only if not destroyed or finishing yet.
		if (activity != null && !(activity.isDestroyed())
				&& !(activity.isFinishing())) {
			// 做处理
			// not MainActivity mode
			if (GameApplication.getStartedActivityCount() == 1
					&& GameApplication.getSharedFlag()) {
				// When the activity count is 1 and the shared flag is set, MainActivity is started
				// with isExit before finishing, unless this already is MainActivity.
				if (!(activity instanceof MainActivity)) {
					Intent intent = new Intent(activity, MainActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward
					// and removes the activities above it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("isExit", Boolean.valueOf(true));
					activity.startActivity(intent);
				}
			}
			// finish runs on every path that passes the first check, after the optional
			// MainActivity start.
			activity.finish();
		}
	}

	// 设置标题文案
	@SuppressLint("WrongConstant")
	public void setActionBarTitle(String title) {
		// A null or empty title hides the view and keeps the old text.
		titleView.setVisibility(!StringUtil.isEmptyOrNull(title) ? View.VISIBLE
				: View.GONE);
		if (!StringUtil.isEmptyOrNull(title)) {
			titleView.setText(title);
		}
	}

	// 右侧文案
	@SuppressLint("WrongConstant")
	public void setRightTextTitle(String title) {
		// The right text follows the same rule: null or empty hides it and keeps the old text.
		rightTextView
				.setVisibility(!StringUtil.isEmptyOrNull(title) ? View.VISIBLE
						: View.GONE);
		if (!StringUtil.isEmptyOrNull(title)) {
			rightTextView.setText(title);
		}
	}

	@SuppressLint("WrongConstant")
	public void setRightIcon(int res) {
		// A res of 0 or less hides the icon and keeps its previous image.
		rightImageView.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
		if (res > 0) {
			res = res > 0 ? res : R.mipmap.small_edit_icon;
			rightImageView.setImageResource(res);
		}
	}

	/**
	 * 滑动界面 改变透明度
	 */
	public void setActionBarAlpha(int value) {
		// value is a Drawable alpha from 0 to 255. The background is the color set by
		// setBasicActionBarBGResource, so the whole bar color fades.
		getBackground().setAlpha(value);
		invalidate();
	}

	// 首页沉浸式效果设置
	@SuppressLint("WrongConstant")
	public void setStatusBar(boolean have) {
		// true shows the spacer, the reverse of the argument to setBasicHideStatusBar.
		statusBarLayout.setVisibility(have ? View.VISIBLE : View.GONE);
	}

	public void setOnRightImageClickListener(
			View.OnClickListener rightImageClickListener) {
		// Only stores the callback. The listener already set on the view in setupClickListeners is
		// not replaced.
		this.rightImageClickListener = rightImageClickListener;
	}

	public void setOnBackClickListener(
			View.OnClickListener backClickListener) {
		this.backClickListener = backClickListener;
	}

	public void setOnRightTextClickListener(
			View.OnClickListener rightTextClickListener) {
		this.rightTextClickListener = rightTextClickListener;
	}

}
