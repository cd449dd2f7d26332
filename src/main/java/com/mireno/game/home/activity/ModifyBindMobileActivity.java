/*
 * Lets the user move the account to a new phone number. The user re-enters the currently bound
 * number, types the new number, requests an SMS or voice verification code, then submits the code
 * with a password. Each field gets a watcher built with this activity, and updateLoginButton makes
 * the submit layout clickable only when the code, password and old number meet its length and
 * format rules. Requesting a code disables the code buttons and starts a Timer task, and
 * resetCodeButton later cancels that timer and restores the buttons. The activity also listens on
 * MessageBus for an event that fills in the code, from initView until onDestroy.
 */
package com.mireno.game.home.activity;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import app.api.ChangeBindPhoneRequest;
import app.login.SmsCodeRequest;
import app.login.VoiceCodeRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.PhoneInputUtil;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import share.ShareInfoEvent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改绑定手机
 * 
 */
public class ModifyBindMobileActivity extends BaseActivity implements EventListener {
	private BasicActionBar actionBar;

	TextView getCodeText, voiceCodeText;
	CustomNoBottomLineEditTest phoneEdit;
	CustomNoBottomLineEditTest oldPhoneEdit;
	ImageView clearOldPhoneIcon, clearPhoneIcon;
	private CustomNoBottomLineEditTest codeEdit;
	private CustomNoBottomLineEditTest pwdEdit;
	private ImageView pwdToggleIcon;
	private LinearLayout loginLayout;

	/**
	 * Seconds left in the code countdown; it starts at 60 and resetCodeButton puts it back to 60.
	 * It is package-private, so classes in this package that hold the activity can read and change
	 * it.
	 */
	int countdownSeconds = 60;
	/**
	 * Number from the "bind_phone" intent extra. submitBind requires the typed old number to equal
	 * it, so if the extra is absent this stays null and every submit only shows the old-phone tip.
	 */
	private String boundPhone;
	Handler timerHandler = new CountdownHandler(this);
	/**
	 * A new Timer is created on every code request and stays null until the first one; onDestroy
	 * checks for null, but resetCodeButton does not.
	 */
	private Timer countdownTimer;

	@Override
	public void initView() {
		setContentView(R.layout.activity_modify_bind_mobile);
		MessageBus.getInstance().addListener(this);

		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		oldPhoneEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_old_phone_number);
		phoneEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_phone);
		codeEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_code);
		pwdEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_pwd);
		getCodeText = (TextView) findViewById(R.id.tv_get_verifcation);
		voiceCodeText = (TextView) findViewById(R.id.tv_send_voice);
		pwdToggleIcon = (ImageView) findViewById(R.id.iv_passworld_visiable);
		loginLayout = (LinearLayout) findViewById(R.id.ll_phone_login);

		clearOldPhoneIcon = (ImageView) findViewById(R.id.iv_delete_icon);
		clearPhoneIcon = (ImageView) findViewById(R.id.iv_delete_icon2);

		boundPhone = getIntent().getStringExtra("bind_phone");

	}

	@Override
	public void initData() {
		// Each of the four fields gets its own watcher constructed with this activity, so typing
		// in any field can reach back into the activity's package-private methods.
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		oldPhoneEdit.addTextChangedListener(new CodeTextWatcher(this));
		codeEdit.addTextChangedListener(new ModifyPhoneWatcher(this));
		pwdEdit.addTextChangedListener(new BindCodeWatcher(this));
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);

		getCodeText.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		voiceCodeText.setOnClickListener(this);
		pwdToggleIcon.setOnClickListener(this);

		clearOldPhoneIcon.setOnClickListener(this);
		clearPhoneIcon.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Cases that break go on to super.onClick(v); cases that return, including every failed
		// check, skip it.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.tv_get_verifcation:// 获取验证码
			// The code goes ahead only when validatePhoneInput returns false; a true result
			// returns without starting the countdown or sending anything.
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
				// The countdown starts first, so the code buttons are already disabled before the
				// request is sent.
				startCountdown();
				requestSmsCode();
				break;
			}
			return;
		case R.id.tv_send_voice:// 获取语音验证码
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
				startCountdown();
				requestVoiceCode();
				break;
			}
			return;
		case R.id.ll_phone_login:// 提交修改绑定
			// Spaces are stripped from the number, so "123 4567 8901" becomes "12345678901"; the
			// code and password are only trimmed.
			String phone = phoneEdit.getText().toString().trim().replace(" ", "");
			String code = codeEdit.getText().toString().trim();
			String password = pwdEdit.getText().toString().trim();

			// Checks run in order: phone input, then a non-empty code, then a non-empty password.
			// Each failing check shows its toast and returns without submitting.
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
				// 判断验证码是否为空
				if (StringUtil.isEmptyOrNull(code)) {
					this.showToastAsync(getResources().getString(R.string.game_send_send_sms_empty));
					return;
				}
				// 判断密码是否为空
				if (StringUtil.isEmptyOrNull(password)) {
					this.showToastAsync(getResources().getString(R.string.game_send_send_login_pwd_empty));
					return;
				}

				if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
					// The soft keyboard is hidden only if the input method is active, and then the
					// bind request is submitted.
					InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (mInputMethodManager.isActive()) {
						mInputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
					submitBind(phone, code, password);
					break;
				}
			}
			return;
		case R.id.iv_passworld_visiable:
			togglePasswordVisibility();
			break;
		case R.id.iv_delete_icon:
			// Clears the old-number field only when it holds text after trimming, but moves focus
			// to it either way.
			if (!StringUtil.isEmptyOrNull("" + oldPhoneEdit.getText().toString().trim())) {
				oldPhoneEdit.setText("");
			}
			oldPhoneEdit.requestFocus();
			break;
		case R.id.iv_delete_icon2:
			if (!StringUtil.isEmptyOrNull("" + phoneEdit.getText().toString().trim())) {
				phoneEdit.setText("");
			}
			phoneEdit.requestFocus();
			break;

		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * 提交修改绑定
	 */
	private void submitBind(String phone, String code, String password) {
		// The typed old number, with spaces removed, must equal boundPhone exactly: "123 4567
		// 8901" matches a bound "12345678901", and a mismatch shows a toast and sends nothing.
		String oldPhone = "" + oldPhoneEdit.getText().toString().trim().replace(" ", "");
		if (!oldPhone.equals(boundPhone)) {
			this.showToastAsync(getResources().getString(R.string.game_nomal_old_phone_tip));
		} else {
			boundPhone = oldPhone;
			showToast("");
			// One request carries the new number, the confirmed old number, the code and the
			// password; ChangeBindCallback gets the result along with this activity and
			// toastHelper.
			ChangeBindPhoneRequest request = new ChangeBindPhoneRequest(new ChangeBindCallback(this, this, toastHelper), phone, boundPhone, code, password);
			RequestManager.getInstance().execute(request);
		}
	}

	/**
	 * 获取验证码
	 */
	private void requestSmsCode() {
		showToast("");
		String phone = phoneEdit.getText().toString().trim().replace(" ", "");
		// The number is sent with the fixed argument 2; the password screen sends the same request
		// type with 3.
		SmsCodeRequest smsRequest = new SmsCodeRequest(new SendSmsCallback2(this, this, toastHelper), phone, 2);
		RequestManager.getInstance().execute(smsRequest);
	}

	/**
	 * 获取语音验证码
	 */
	private void requestVoiceCode() {
		showToast("");
		String phone = phoneEdit.getText().toString().trim().replace(" ", "");
		VoiceCodeRequest voiceRequest = new VoiceCodeRequest(new SendCodeCallback(this, this, toastHelper), phone);
		RequestManager.getInstance().execute(voiceRequest);
	}

	/**
	 * 重置验证请求
	 */
	final void resetCodeButton() {
		// Requires startCountdown to have run first, since countdownTimer is null until then.
		countdownTimer.cancel();
		countdownSeconds = 60;
		getCodeText.setText(R.string.game_send_return);
		enableCodeButton();
	}

	/**
	 * 启用获取验证码按钮
	 */
	private void enableCodeButton() {

		// Gives the code button back its active look and makes both code buttons clickable again,
		// undoing disableCodeButtons.
		getCodeText.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.click_load_data_bg_color));
		getCodeText.setTextColor(getResources().getColor(R.color.click_load_data_font_color));
		voiceCodeText.setClickable(true);
		getCodeText.setClickable(true);

		voiceCodeText.setTextColor(getResources().getColor(R.color.fire_cash_bind_blue));

	}

	/**
	 * 更新登录按钮
	 */
	final void updateLoginButton() {
		String code = "" + codeEdit.getText().toString().trim();
		String oldPhone = "" + oldPhoneEdit.getText().toString().trim().replace(" ", "");

		// Starts non-clickable, so only the fully valid branch below turns it back on.
		loginLayout.setClickable(false);

		String password = "" + pwdEdit.getText().toString().trim();

		// Enabling needs a code of 4 or more characters, a password of 6 or more, and an old
		// number of exactly 11 characters after spaces are removed. For example, "1234", "abcdef"
		// and "123 4567 8901" pass; the phone input and the old number's format are then checked.
		if (code.length() > 3 && password.length() > 5 && oldPhone.length() == 11) {
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
				// An 11-character old number that isPhoneNumber rejects shows an error toast and
				// disables the submit layout.
				if (!StringUtil.isPhoneNumber(oldPhone)) {
					this.showToastAsync(getResources().getString(R.string.game_send_phone_iserror));
					disableLoginButton();
				} else {
					loginLayout.setClickable(true);
					loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pressed_style));
				}

			}
		} else {
			disableLoginButton();
		}

	}

	/**
	 * 禁用登录按钮
	 */
	private void disableLoginButton() {
		loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
		loginLayout.setClickable(false);

	}

	/**
	 * 禁用获取验证码按钮
	 */
	final void disableCodeButtons() {
		// Blocks both code buttons and the submit layout and gives them their inactive colours and
		// backgrounds; startCountdown calls this before each countdown.
		voiceCodeText.setClickable(false);
		loginLayout.setClickable(false);
		getCodeText.setClickable(false);

		getCodeText.setTextColor(getResources().getColor(R.color.white));
		voiceCodeText.setTextColor(getResources().getColor(R.color.game_sound_code_color));
		loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
		getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_style_bg_nomal));

	}

	/**
	 * True while the password field uses the masked input type; starts true.
	 */
	private boolean pwdMasked = true;

	/**
	 * 密码可见与否设置
	 */
	private void togglePasswordVisibility() {

		if (pwdMasked) {
			// Switching between the visible-password and password variations shows or masks the
			// text without changing its contents.
			pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			pwdToggleIcon.setImageResource(R.mipmap.pwd_gone);
			pwdMasked = false;
		} else {
			pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			pwdToggleIcon.setImageResource(R.mipmap.pwd_visiable);
			pwdMasked = true;
		}

		pwdEdit.postInvalidate();

		pwdToggleIcon.setImageResource(pwdMasked ? R.mipmap.pwd_gone : R.mipmap.pwd_visiable);

		// 切换后将EditText光标置于末尾
		CharSequence charSequence = pwdEdit.getText();
		if (charSequence != null) {
			// Selection.setSelection needs a Spannable; setting it at length() puts the cursor
			// after the last character.
			Spannable spanText = (Spannable) charSequence;
			Selection.setSelection(spanText, charSequence.length());
		}
	}

	/**
	 * 发送验证码时，倒计时
	 */
	private void startCountdown() {
		disableCodeButtons();
		countdownTimer = new Timer();
		TimerTask task = new ModifyBindMobileCountdownTask(this);
		// The first tick runs after 100 ms and then every 1000 ms, on the Timer's own background
		// thread.
		countdownTimer.schedule(task, 100, 1000);
	}

	@Override
	public void onEvent(ValueHolder holder) {
		switch (holder.getValue()) {
		// Event value 27 is cast to ShareInfoEvent, and its share body fills the code field.
		case 27:
			ShareInfoEvent event = (ShareInfoEvent) holder;
			codeEdit.setText(event.getShareInfo().getBody());
			this.dismissToast();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Any started timer is cancelled so no ticks run after the activity goes away; the
		// listener is then removed, matching addListener in initView.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
		MessageBus.getInstance().removeListener(this);
	}

}
