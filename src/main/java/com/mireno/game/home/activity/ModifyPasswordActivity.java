/*
 * Lets the user set a new account password. The user enters the phone number, requests an SMS or
 * voice verification code, then submits the code with the new password. Each field gets a watcher
 * built with this activity, and updateLoginButton makes the submit layout clickable only once the
 * code and password are long enough and the phone input passes validation. Requesting a code calls
 * disableLoginButton and starts a Timer task, and resetCodeButton cancels that timer and restores
 * the code buttons. The activity listens on MessageBus for an event that fills in the code, from
 * initView until onDestroy.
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
import app.api.ChangePasswordRequest;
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
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements EventListener {

	private BasicActionBar actionBar;

	TextView getCodeText;
	TextView voiceCodeText;
	CustomNoBottomLineEditTest phoneEdit;

	private CustomNoBottomLineEditTest codeEdit;
	private CustomNoBottomLineEditTest pwdEdit;
	private ImageView pwdToggleIcon;
	private LinearLayout loginLayout;

	/**
	 * Seconds left in the countdown, starting at 60; resetCodeButton sets it back. It is
	 * package-private, so classes in this package holding the activity can reach it.
	 */
	int countdownSeconds = 60;
	/**
	 * Every message and callback still queued on this handler is dropped in onDestroy.
	 */
	Handler timerHandler = new ModifyPasswordCountdownHandler(this);
	/**
	 * A new Timer is made per code request and stays null until the first one; onDestroy checks
	 * for null.
	 */
	private Timer countdownTimer;
	ImageView clearPhoneIcon;

	@Override
	public void initView() {
		setContentView(R.layout.activity_modify_password);

		MessageBus.getInstance().addListener(this);

		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		phoneEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_phone);
		codeEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_code);
		pwdEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_pwd);

		getCodeText = (TextView) findViewById(R.id.tv_get_verifcation);
		voiceCodeText = (TextView) findViewById(R.id.tv_send_voice);
		pwdToggleIcon = (ImageView) findViewById(R.id.iv_passworld_visiable);
		loginLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
		clearPhoneIcon = (ImageView) findViewById(R.id.iv_delete_icon);

	}

	@Override
	public void initData() {
		phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(this));
		codeEdit.addTextChangedListener(new PasswordFieldWatcher(this));
		pwdEdit.addTextChangedListener(new PasswordConfirmWatcher(this));

	}

	@Override
	public void initListener() {

		actionBar.setOnBackClickListener(this);

		getCodeText.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		voiceCodeText.setOnClickListener(this);
		pwdToggleIcon.setOnClickListener(this);
		clearPhoneIcon.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Cases that break go on to super.onClick(v); a return on any failed check skips it.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.tv_get_verifcation:// 获取验证码
			// Goes ahead only on a false result from validatePhoneInput; otherwise it returns with
			// nothing sent.
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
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
		case R.id.ll_phone_login:
			// Spaces are stripped from the number; the code and password are only trimmed.
			String phone = phoneEdit.getText().toString().trim().replace(" ", "");
			String code = codeEdit.getText().toString().trim();
			String password = pwdEdit.getText().toString().trim();

			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
				// 判断验证码是否为空
				if (StringUtil.isEmptyOrNull(code)) {
					this.showToastAsync(getResources().getString(R.string.game_send_send_sms_empty));
					return;
				}

				if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
					// The soft keyboard is hidden only when the input method is active, before the
					// password request goes out.
					InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (mInputMethodManager.isActive()) {
						mInputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}

					submitPassword(phone, code, password);
					break;
				}
			}
			return;
		case R.id.iv_passworld_visiable:
			togglePasswordVisibility();
			break;
		case R.id.iv_delete_icon:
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
	 * 获取验证码
	 */
	private void requestSmsCode() {
		showToast("");
		String phone = phoneEdit.getText().toString().trim().replace(" ", "");
		// Same SMS request type as the bind screen but with the fixed argument 3; the result goes
		// to SendSmsCallback.
		SmsCodeRequest smsRequest = new SmsCodeRequest(new SendSmsCallback(this, this, toastHelper), phone, 3);
		RequestManager.getInstance().execute(smsRequest);
	}

	/**
	 * 获取语音验证码
	 */
	private void requestVoiceCode() {
		showToast("");
		String phone = phoneEdit.getText().toString().trim().replace(" ", "");
		VoiceCodeRequest voiceRequest = new VoiceCodeRequest(new SendSoundCodeCallback(this, this, toastHelper), phone);
		RequestManager.getInstance().execute(voiceRequest);
	}

	/**
	 * 提交设置密码
	 */
	private void submitPassword(String phone, String code, String password) {
		showToast("");
		// Number, code and password go in one request; no old number is compared here, unlike the
		// bind screen.
		ChangePasswordRequest request = new ChangePasswordRequest(new ChangePasswordCallback(this, this, toastHelper), phone, code, password);
		RequestManager.getInstance().execute(request);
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

		// Starts non-clickable, so only the passing branch below re-enables it.
		loginLayout.setClickable(false);

		// Nested checks need a code of 4 or more characters and a password of 6 or more. Code
		// "123" fails at once, "1234" with "abcde" fails the inner test, and "1234" with "abcdef"
		// then depends on validatePhoneInput returning false.
		if (code.length() > 3) {
			String password = "" + pwdEdit.getText().toString().trim();
			if (password.length() > 5) {

				if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
					loginLayout.setClickable(true);
					loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pressed_style));

				}
			} else {
				loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
				loginLayout.setClickable(false);
			}
		} else {
			loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
			loginLayout.setClickable(false);
		}

	}

	/**
	 * 禁用登录按钮
	 */
	final void disableLoginButton() {
		// Turns off both code buttons and the submit layout and gives all three their inactive
		// look; startCountdown calls this before each countdown.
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
			// text without changing it.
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
			// Selection.setSelection needs a Spannable; length() puts the cursor after the last
			// character.
			Spannable spanText = (Spannable) charSequence;
			Selection.setSelection(spanText, charSequence.length());
		}
	}

	/**
	 * 发送验证码时，倒计时
	 */
	private void startCountdown() {
		disableLoginButton();
		countdownTimer = new Timer();
		TimerTask task = new ModifyPasswordCountdownTask(this);
		// The first tick runs after 100 ms and then every 1000 ms, on the Timer's background
		// thread.
		countdownTimer.schedule(task, 100, 1000);
	}

	@Override
	public void onEvent(ValueHolder holder) {
		switch (holder.getValue()) {
		// Event value 27 is cast to ShareInfoEvent, and its share body becomes the code.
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
		// After the MessageBus listener is removed and any timer is cancelled,
		// removeCallbacksAndMessages(null) clears everything still queued on timerHandler, so
		// nothing from it runs after destruction.
		super.onDestroy();
		MessageBus.getInstance().removeListener(this);
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		timerHandler.removeCallbacksAndMessages(null);
	}

}
