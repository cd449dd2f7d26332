/*
 * Runs the membership application form for one store: it shows the store name and address from the
 * launching intent, picks one of three layouts from what the user session already holds, fills
 * both sets of profile fields from that session, and sends an ApplyVipRequest when the user
 * submits. The SMS and voice code buttons share one Timer-driven countdown. startCountdown
 * disables the buttons, and resetCountdown re-enables them and sets the count back to 60. The sex
 * and birthday popups report back through updateSexView and setBirthday. These write to both field
 * sets, and updateSexView also sets the sex code that goes out with the request. Bus events can
 * fill in the code box or close the screen.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.views.edittext.CustomCanInputChineseEditTest;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import com.cyneno.common.ui.CircleImageView;

import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import imageloader.ImageLoader;
import app.ui.popup.DateSelectorPopup;
import app.ui.popup.PhotoPickerPopup;
import game.recharge.request.ApplyVipRequest;
import session.UserSession;
import share.ShareInfoEvent;
import app.login.SmsCodeRequest;
import app.login.VoiceCodeRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.PhoneInputUtil;
import app.ui.dialog.TextColorHelper;

import java.util.Timer;

public class ApplyMbershipActivity extends BaseActivity implements EventListener
{
	/**
	 * Removes the MessageBus listener added in initView and stops the countdown. countdownTimer
	 * stays null until the first startCountdown, hence the null check.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		dismissToast();
		MessageBus.getInstance().removeListener(this);
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
		}
	}

	// 提交数据按钮
	private LinearLayout userAuthorizationLayout;
	private BasicActionBar actionBar;
	ImageView clearPhoneIcon;
	TextView verifyCodeButton;
	TextView voiceCodeButton;
	private ImageView clearNameIcon;
	/**
	 * The plain fields belong to the form with a verification code and the "2" fields to the short
	 * form without one. submitAuthorizedInfo reads one set or the other depending on the
	 * authorized flag.
	 */
	private LinearLayout sexLayout, sexLayout2;
	private LinearLayout birthdayLayout, birthdayLayout2;
	// 输入手机号码
	CustomNoBottomLineEditTest phoneEdit;
	private CustomNoBottomLineEditTest phoneEdit2;
	// 输入发送到手机上的短信数据
	private CustomNoBottomLineEditTest verifyCodeEdit;
	// 输入真实姓名
	private CustomCanInputChineseEditTest nameEdit, nameEdit2;
	// 记录定时器
	private Timer countdownTimer;
	// 门店名字
	private TextView shopNameView;
	// 门店地址
	private TextView shopAddressView;
	private LinearLayout authorizationLoginLayout;
	private DeviceInformationBean deviceInfo;
	// 性别
	private TextView sexView, sexView2;
	private TextView birthdayView, birthdayView2;

	private CircleImageView headImage;

	private RelativeLayout lessInfoLayout;

	private LinearLayout noWriteMembershipLayout, applyMembershipLayout, writeMembershipLayout;

	String birthday;

	// 倒计时
	int countdown = 60;

	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new CountdownHandler(this);

	/**
	 * Sex code sent with the application. It is 0 while nothing is chosen, 1 when the shown label
	 * is 男, and 2 for any other non-empty label. Both submitAuthorizedInfo and updateSexView
	 * overwrite it.
	 */
	private int sex = 0;

	// 判断是否授权过
	private boolean authorized = true;
	/**
	 * Fallback store address taken from the intent, shown when the device info has no shop
	 * address.
	 */
	private String address;

	// 返回倒计时改变按钮状态
	final void resetCountdown()
	{
		// Requires startCountdown to have run first, since countdownTimer is only created there.
		// The count returns to 60 so the next countdown starts from the top.
		countdownTimer.cancel();
		countdown = 60;
		verifyCodeButton.setText(R.string.game_send_return);
		enableVerifyButtons();
	}

	// 重置获取验证码按钮,改变状态
	private void enableVerifyButtons()
	{
		// Restores the clickable look and colours that disableVerifyButtons removes; both buttons
		// become clickable again together.
		verifyCodeButton.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.click_load_data_bg_color));
		verifyCodeButton.setTextColor(getResources().getColor(R.color.click_load_data_font_color));
		voiceCodeButton.setClickable(true);
		verifyCodeButton.setClickable(true);
		voiceCodeButton.setTextColor(getResources().getColor(R.color.fire_cash_bind_blue));
	}

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_apply_mbership);
		MessageBus.getInstance().addListener(this);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		headImage = (CircleImageView) findViewById(R.id.iv_user_heard);
		shopNameView = (TextView) findViewById(R.id.tv_shop_name);
		shopAddressView = (TextView) findViewById(R.id.tv_shop_adress);
		userAuthorizationLayout = (LinearLayout) findViewById(R.id.ll_user_authorization);
		authorizationLoginLayout = (LinearLayout) findViewById(R.id.ll_authorization_login);
		writeMembershipLayout = (LinearLayout) findViewById(R.id.ll_write_membership);
		sexLayout = (LinearLayout) findViewById(R.id.ll_user_sex);
		birthdayLayout = (LinearLayout) findViewById(R.id.ll_user_birthday);
		clearNameIcon = (ImageView) findViewById(R.id.iv_delete_name_icon);
		phoneEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_phone);
		verifyCodeEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_verifcation_code);
		nameEdit = (CustomCanInputChineseEditTest) findViewById(R.id.tv_userreal_name);
		verifyCodeButton = (TextView) findViewById(R.id.tv_get_verifcation);
		voiceCodeButton = (TextView) findViewById(R.id.tv_send_voice);
		clearPhoneIcon = (ImageView) findViewById(R.id.iv_delete_phone_icon);
		sexView = (TextView) findViewById(R.id.tv_user_sex);
		birthdayView = (TextView) findViewById(R.id.tv_user_data);
		lessInfoLayout = (RelativeLayout) findViewById(R.id.rl_less_info);

		applyMembershipLayout = (LinearLayout) findViewById(R.id.ll_apply_membership);
		noWriteMembershipLayout = (LinearLayout) findViewById(R.id.ll_no_write_membership);

		phoneEdit2 = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_phone2);
		nameEdit2 = (CustomCanInputChineseEditTest) findViewById(R.id.tv_userreal_name2);
		sexView2 = (TextView) findViewById(R.id.tv_user_sex2);
		birthdayView2 = (TextView) findViewById(R.id.tv_user_data2);
		sexLayout2 = (LinearLayout) findViewById(R.id.ll_set_sex2);
		birthdayLayout2 = (LinearLayout) findViewById(R.id.ll_set_data2);

		Intent intent = getIntent();
		// initData dereferences deviceInfo straight away, so the launching intent must carry a
		// DeviceInformationBean under this key.
		deviceInfo = (DeviceInformationBean) intent.getSerializableExtra("DeviceInformationBeanBundle");
		address = intent.getStringExtra("address");
	}

	@SuppressLint("WrongConstant")
	@Override
	public void initData()
	{
		shopNameView.setText(deviceInfo.getCurDeviceInfo().getStore_name());

		// The address falls back to the intent's address extra when the device info's shop address
		// is null or empty.
		if (StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getShop_adress()))
		{
			shopAddressView.setText(address);
		}
		else
		{
			shopAddressView.setText(deviceInfo.getCurDeviceInfo().getShop_adress());
		}

		// The code button starts out unclickable. The phone text watcher installed next is handed
		// this activity.
		verifyCodeButton.setClickable(false);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

		// Chooses one of three layouts. With a session phone, sex above 0 and a birthday, only the
		// apply layout shows. With a phone but sex or birthday missing, the short form without a
		// code shows and authorized becomes false, so submitAuthorizedInfo reads the "2" fields.
		// Without a phone, the full form with a code shows and authorized keeps its default of
		// true.
		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone()))
		{
			if (UserSession.getInstance().getSex() > 0 && !StringUtil.isEmptyOrNull(UserSession.getInstance().getBirthday()) && !StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone()))
			{
				applyMembershipLayout.setVisibility(View.VISIBLE);
				lessInfoLayout.setVisibility(View.GONE);
				noWriteMembershipLayout.setVisibility(View.GONE);
				writeMembershipLayout.setVisibility(View.GONE);
				userAuthorizationLayout.setVisibility(View.GONE);
				authorized = true;
			}
			else
			{
				authorized = false;
				lessInfoLayout.setVisibility(View.VISIBLE);
				applyMembershipLayout.setVisibility(View.GONE);
				writeMembershipLayout.setVisibility(View.GONE);
				noWriteMembershipLayout.setVisibility(View.VISIBLE);
				userAuthorizationLayout.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			lessInfoLayout.setVisibility(View.VISIBLE);
			applyMembershipLayout.setVisibility(View.GONE);
			noWriteMembershipLayout.setVisibility(View.GONE);
			writeMembershipLayout.setVisibility(View.VISIBLE);
			userAuthorizationLayout.setVisibility(View.VISIBLE);
		}

		// Runs after the layout choice so that whichever form is visible is already filled in.
		refreshUserInfo();
	}

	/**
	 * Builds and shows a member dialog whose animations run as a chain. Each star starts its own
	 * fade at once, and the logo's big scale is linked to the small scale through
	 * ScaleRepeatListener. The small scale's FadeInAnimationListener gets the roll image, the
	 * three stars and the roll set. The close and confirm buttons each receive the roll set, all
	 * three fades, the roll and logo views, and the dialog.
	 */
	final void showMemberDialog()
	{

		final Dialog dialog = new Dialog(this, R.style.Dialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_become_member_layout, null);
		ImageView closeIcon = (ImageView) view.findViewById(R.id.iv_close);
		ImageView memberRoll = (ImageView) view.findViewById(R.id.iv_member_roll);
		ImageView memberLogo = (ImageView) view.findViewById(R.id.tv_member_logo);
		ImageView star1 = (ImageView) view.findViewById(R.id.iv_start_1);
		ImageView star2 = (ImageView) view.findViewById(R.id.iv_start_2);
		ImageView star3 = (ImageView) view.findViewById(R.id.iv_start_3);
		TextView sureButton = (TextView) view.findViewById(R.id.tv_get_sure);
		ScaleAnimation logoBigScaleAnim = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.member_big_scale);
		ScaleAnimation logoSmallScaleAnim = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.member_logo_scale);
		AnimationSet rollAnimSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.member_scale_roll_anim);

		Animation alphaAnim1 = AnimationUtils.loadAnimation(this, R.anim.member_alpha_scale);

		Animation alphaAnim2 = AnimationUtils.loadAnimation(this, R.anim.member_alpha_scale2);

		Animation alphaAnim3 = AnimationUtils.loadAnimation(this, R.anim.member_alpha_scale3);

		star1.startAnimation(alphaAnim1);

		star2.startAnimation(alphaAnim2);

		star3.startAnimation(alphaAnim3);

		memberLogo.startAnimation(logoBigScaleAnim);

		logoBigScaleAnim.setAnimationListener(new ScaleRepeatListener(this, memberLogo, logoSmallScaleAnim));
		logoSmallScaleAnim.setAnimationListener(new FadeInAnimationListener(this, memberRoll, star1, star2, star3, rollAnimSet));
		TextColorHelper.applyImagePressEffect(closeIcon);

		closeIcon.setOnClickListener(new AnimationCancelClickListener(this, rollAnimSet, alphaAnim1, alphaAnim2, alphaAnim3, memberRoll, memberLogo, dialog));

		sureButton.setOnClickListener(new AnimationCancelClickListenerB(this, rollAnimSet, alphaAnim1, alphaAnim2, alphaAnim3, memberRoll, memberLogo, dialog));

		// Back presses and outside taps are both ignored, so the dialog stays open until one of
		// its own buttons acts.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		dialog.show();
		// The width is applied after show() at 90% of the display width, so a 1080 px display
		// gives 972 px.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		int width = getWindowManager().getDefaultDisplay().getWidth();
		lp.width = (int) (width * 0.9);
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * Copies session values into both field sets. A present value is shown in the member colour,
	 * and the name fields are locked with setFocusable(false). An absent value keeps the item
	 * colour so the user can still fill it in.
	 */
	private void refreshUserInfo()
	{
		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getHeadImage()))
		{
			ImageLoader.getInstance().displayImage(UserSession.getInstance().getHeadImage(), headImage);
		}
		else
		{
			headImage.setImageResource(R.mipmap.defalt_head);
		}
		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getRealName()))
		{
			nameEdit.setText(UserSession.getInstance().getRealName());
			nameEdit2.setText(UserSession.getInstance().getRealName());
			nameEdit.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
			nameEdit2.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
			nameEdit2.setFocusable(false);
			nameEdit.setFocusable(false);
		}
		else
		{
			nameEdit2.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
			nameEdit.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
		}

		// Only phoneEdit2 is recoloured and locked. phoneEdit gets the phone text but stays
		// editable and keeps its current colour.
		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone()))
		{
			phoneEdit.setText(UserSession.getInstance().getPhone());
			phoneEdit2.setText(UserSession.getInstance().getPhone());
			phoneEdit2.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
			phoneEdit2.setFocusable(false);
		}
		else
		{
			phoneEdit2.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
			phoneEdit.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
		}

		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getBirthday()))
		{
			birthdayView2.setText(UserSession.getInstance().getBirthday());
			birthdayView.setText(UserSession.getInstance().getBirthday());
			birthdayView.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
			birthdayView2.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
		}
		else
		{
			birthdayView2.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
			birthdayView.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
		}

		// Sex 1 shows the male label, and any other positive value shows the female label.
		if (UserSession.getInstance().getSex() > 0)
		{
			if (UserSession.getInstance().getSex() == 1)
			{
				sexView.setText(getResources().getString(R.string.game_nomal_user_sex_male));
				sexView2.setText(getResources().getString(R.string.game_nomal_user_sex_male));
			}
			else
			{
				sexView.setText(getResources().getString(R.string.game_nomal_user_sex_woman));
				sexView2.setText(getResources().getString(R.string.game_nomal_user_sex_woman));
			}
			sexView.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
			sexView2.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
		}
		else
		{
			sexView.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
			sexView2.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
		}
	}

	@Override
	public void initListener()
	{
		// Every listener is this activity, so all taps arrive in onClick.
		actionBar.setOnBackClickListener(this);
		verifyCodeButton.setOnClickListener(this);
		userAuthorizationLayout.setOnClickListener(this);
		clearPhoneIcon.setOnClickListener(this);
		voiceCodeButton.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		clearNameIcon.setOnClickListener(this);
		authorizationLoginLayout.setOnClickListener(this);
		sexLayout2.setOnClickListener(this);
		birthdayLayout2.setOnClickListener(this);
	}

	/**
	 * Holds the most recent birthday popup; a new one is created each time the row is tapped.
	 */
	DateSelectorPopup datePicker;

	/**
	 * 按钮点击
	 * @param v
	 */
	@Override
	public void onClick(View v)
	{
		// Some cases act only while the session lacks a value, so data already held in the session
		// cannot be changed here.
		switch (v.getId())
		{

			// 删除手机输入框
			case R.id.iv_delete_phone_icon:
				// Clears only non-blank input, and focus returns to the phone box either way.
				if (!StringUtil.isEmptyOrNull("" + phoneEdit.getText().toString().trim()))
				{
					phoneEdit.setText("");
				}
				phoneEdit.requestFocus();
				break;
			// 获取验证码
			case R.id.tv_get_verifcation:
				// The code is requested only when validatePhoneInput returns false. Otherwise
				// return skips super.onClick, while a sent request breaks out to it. The countdown
				// starts before the request, so the buttons stay disabled whatever the reply.
				if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit))
				{
					startCountdown();
					requestVerifyCode();
					break;
				}
				return;
			// 发送语音
			case R.id.tv_send_voice:
				if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit))
				{
					startCountdown();
					requestVoiceCode();
					break;
				}
				return;

			// 删除名字
			case R.id.iv_delete_name_icon:
				if (!StringUtil.isEmptyOrNull("" + nameEdit.getText().toString().trim()))
				{
					nameEdit.setText("");
				}
				nameEdit.requestFocus();
				break;

			// 设置性别
			case R.id.ll_user_sex:
				// A session sex above 0 locks the choice. The popup opens with the current local
				// sex code and reports through sexClickListener.
				if (UserSession.getInstance().getSex() <= 0)
				{
					new PhotoPickerPopup(ApplyMbershipActivity.this, sexClickListener, sex).show();
				}

				break;
			// 设置生日
			case R.id.ll_user_birthday:
				// The date popup opens only while the session has no birthday. It receives
				// birthdayClickListener, the session birthday and the birthday field.
				if (StringUtil.isEmptyOrNull(UserSession.getInstance().getBirthday()))
				{
					datePicker = new DateSelectorPopup(ApplyMbershipActivity.this, birthdayClickListener, UserSession.getInstance().getBirthday(), birthday);
					datePicker.show();
				}
				break;

			// 设置性别
			case R.id.ll_set_sex2:
				if (UserSession.getInstance().getSex() <= 0)
				{
					new PhotoPickerPopup(ApplyMbershipActivity.this, sexClickListener, sex).show();
				}

				break;
			// 设置生日
			case R.id.ll_set_data2:
				if (StringUtil.isEmptyOrNull(UserSession.getInstance().getBirthday()))
				{
					datePicker = new DateSelectorPopup(ApplyMbershipActivity.this, birthdayClickListener, UserSession.getInstance().getBirthday(), birthday);
					datePicker.show();
				}
				break;

			case R.id.ll_user_authorization:
				submitAuthorizedInfo();
				break;

			case R.id.ll_authorization_login:
				// Submits the session profile with an empty code. A locally chosen sex wins;
				// otherwise the session sex is used, so local 0 with session 2 sends 2.
				if (sex <= 0)
				{
					if (UserSession.getInstance().getSex() > 0)
					{
						sex = UserSession.getInstance().getSex();
					}
				}
				submitApply(UserSession.getInstance().getPhone(), "", UserSession.getInstance().getRealName(), sex, UserSession.getInstance().getBirthday(), deviceInfo.getCurDeviceInfo().getStore_id());
				break;
			case R.id.back_btn:
				finish();
				break;

			default:
				break;
		}

		// Reached for every case except a phone check on the two code buttons that does not return
		// false.
		super.onClick(v);
	}

	// 提交授权信息
	private void submitAuthorizedInfo()
	{
		// When authorized is true, the form with a verification code is read. Spaces are removed
		// from the phone, so "1 23 45" becomes "12345".
		if (authorized)
		{
			String phone = phoneEdit.getText().toString().trim().replace(" ", "");
			String verifyCode = verifyCodeEdit.getText().toString().trim();
			String name = nameEdit.getText().toString().trim();
			String sex = sexView.getText().toString().trim();
			String birthday = birthdayView.getText().toString().trim();

			// Checks run in order and stop at the first empty field with its own toast: code,
			// name, sex, then birthday. The sex code is set before the birthday check, so it
			// changes even when the birthday is missing.
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit))
			{

				if (StringUtil.isEmptyOrNull(verifyCode))
				{
					showToastAsync(getResources().getString(R.string.game_send_send_sms_empty));
				}
				else if (StringUtil.isEmptyOrNull(name))
				{
					showToastAsync(getResources().getString(R.string.game_send_real_name_empty));
				}
				else if (StringUtil.isEmptyOrNull(sex))
				{
					showToastAsync(getResources().getString(R.string.game_send_real_name_empty1));
				}
				else
				{
					// The label text 男 gives 1, and any other non-empty label gives 2.
					if (sex.equals("男"))
					{
						this.sex = 1;
					}
					else
					{
						this.sex = 2;
					}
					if (StringUtil.isEmptyOrNull(birthday))
					{
						showToastAsync(getResources().getString(R.string.game_send_real_name_empty2));
					}
					else
					{
						submitApply(phone, verifyCode, name, this.sex, birthday, deviceInfo.getCurDeviceInfo().getStore_id());
					}
				}
			}
		}
		else
		{
			// Short form: the same checks without the code field, reading the "2" views. An empty
			// code is sent.
			String phone = phoneEdit2.getText().toString().trim().replace(" ", "");
			String name = nameEdit2.getText().toString().trim();
			String sex = sexView2.getText().toString().trim();
			String birthday = birthdayView2.getText().toString().trim();

			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit2))
			{

				if (StringUtil.isEmptyOrNull(name))
				{
					showToastAsync(getResources().getString(R.string.game_send_real_name_empty));
				}
				else if (StringUtil.isEmptyOrNull(sex))
				{
					showToastAsync(getResources().getString(R.string.game_send_real_name_empty1));
				}
				else
				{
					if (sex.equals("男"))
					{
						this.sex = 1;
					}
					else
					{
						this.sex = 2;
					}
					if (StringUtil.isEmptyOrNull(birthday))
					{
						showToastAsync(getResources().getString(R.string.game_send_real_name_empty2));
					}
					else
					{
						submitApply(phone, "", name, this.sex, birthday, deviceInfo.getCurDeviceInfo().getStore_id());
					}
				}
			}
		}

	}

	// 提交申请
	private void submitApply(String phone, String verifyCode, String name, int sex, String birthday, int store_id)
	{
		// AuthorizeCallback is built with the same phone, name, birthday and sex values that go
		// into the request.
		ApplyVipRequest request = new ApplyVipRequest(new AuthorizeCallback(this, this, phone, name, birthday, sex), phone, verifyCode, name, sex, birthday, store_id);
		RequestManager.getInstance().execute(request);
	}

	// 选择生日后更新
	final void setBirthday(String birthday)
	{
		// Null or empty picks are ignored. A real pick is written to both birthday views, which
		// submitAuthorizedInfo later reads back.
		if (!StringUtil.isEmptyOrNull(birthday))
		{
			birthdayView.setText(birthday);
			birthdayView2.setText(birthday);
		}
	}

	// 选择性别后更新
	void updateSexView(int type)
	{
		// The sex field follows the pick only while the session has no sex and the pick is above
		// 0; once the session has one, that value wins. The labels still follow type, so session 1
		// with type 2 keeps sex 1 but shows the female label. Any type other than 1 or 2 shows the
		// prompt text.
		if (UserSession.getInstance().getSex() <= 0)
		{
			if (type > 0)
			{
				this.sex = type;
			}
		}
		else
		{
			this.sex = UserSession.getInstance().getSex();
		}

		switch (type)
		{
			case 1:
				sexView.setText(getResources().getString(R.string.game_nomal_user_sex_male));
				sexView2.setText(getResources().getString(R.string.game_nomal_user_sex_male));
				sexView.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
				sexView2.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
				break;
			case 2:
				sexView.setText(getResources().getString(R.string.game_nomal_user_sex_woman));
				sexView2.setText(getResources().getString(R.string.game_nomal_user_sex_woman));
				sexView.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
				sexView2.setTextColor(getResources().getColor(R.color.game_shop_name_item_color));
				break;
			default:
				sexView.setText(getResources().getString(R.string.game_user_sex_tip));
				sexView2.setText(getResources().getString(R.string.game_user_sex_tip));
				sexView.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
				sexView2.setTextColor(getResources().getColor(R.color.game_shop_apply_member_color));
				break;
		}
	}

	// 处理短信验证码
	private void requestVerifyCode()
	{
		// Same space-stripped phone as on submit. The constant 5 is passed to SmsCodeRequest as
		// is, and the reply goes to ApplyMembershipCallback with the shared toastHelper.
		String phone = phoneEdit.getText().toString().trim().replace(" ", "");
		SmsCodeRequest request = new SmsCodeRequest(new ApplyMembershipCallback(this, this, toastHelper), phone, 5);
		RequestManager.getInstance().execute(request);
	}

	// 禁用验证按钮
	final void disableVerifyButtons()
	{
		// Both buttons stop taking clicks and show their waiting colours until enableVerifyButtons
		// restores them.
		voiceCodeButton.setClickable(false);
		verifyCodeButton.setClickable(false);
		verifyCodeButton.setTextColor(getResources().getColor(R.color.white));
		voiceCodeButton.setTextColor(getResources().getColor(R.color.game_sound_code_color));
		verifyCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_style_bg_nomal));
	}

	// 当验证码长度大于3且手机号码校验通过时隐藏键盘
	final void hideSoftInput()
	{
		// Acts once the code is longer than three characters, so 4 digits is enough, and the phone
		// check returns false. The keyboard is toggled only while the input method is active.
		if (("" + verifyCodeEdit.getText().toString().trim()).length() > 3)
		{
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit))
			{
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm.isActive())
				{
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	// 请求语音验证码
	private void requestVoiceCode()
	{
		showToast("");
		String phone = phoneEdit.getText().toString().trim().replace(" ", "");
		// The voice path uses the same cleaned phone as the SMS path, but its reply goes to
		// SendCodeCallback.
		VoiceCodeRequest request = new VoiceCodeRequest(new SendCodeCallback(this, this, toastHelper), phone);
		RequestManager.getInstance().execute(request);
	}

	// 开启倒计时
	private void startCountdown()
	{
		// Buttons are disabled first. The task then runs after 100 ms and every 1000 ms on the
		// Timer's own background thread, not the UI thread.
		disableVerifyButtons();
		countdownTimer = new Timer();
		CountdownTask timerTask = new CountdownTask(this);
		countdownTimer.schedule(timerTask, 100, 1000);
	}

	// 性别选择弹出框的回调
	private View.OnClickListener sexClickListener = new AvatarSourceClickListener(this);

	// 生日确定按钮的回调
	private View.OnClickListener birthdayClickListener = new BirthdayConfirmClickListener(this);

	@Override
	public void onEvent(ValueHolder event)
	{
		// Event 27 must be a ShareInfoEvent, and its share body is put into the code box. Events 1
		// and 23 close the screen, and any other value is ignored.
		switch (event.getValue())
		{
			case 27:
				ShareInfoEvent shareInfoEvent = (ShareInfoEvent) event;
				verifyCodeEdit.setText(shareInfoEvent.getShareInfo().getBody());
				break;
			case 1:
				finish();
				break;
			case 23:
				finish();
				break;
			default:
				break;
		}
	}

}
