/*
 * Binds a phone number to the account using an SMS or voice verification code. Both code buttons
 * validate the phone, disable themselves, start a shared Timer countdown and send their request.
 * The submit layout sends the bind request only after it has validated the phone and checked that
 * the code is not blank. Text watchers and request callbacks are given this activity. A MessageBus
 * event can fill in the code field. onDestroy unregisters from the bus and stops the timer and the
 * handler.
 */
package com.mireno.game.home.activity;

import android.content.Context;
import android.os.Handler;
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

import app.api.BindPhoneRequest;
import app.login.SmsCodeRequest;
import app.login.VoiceCodeRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.PhoneInputUtil;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import share.ShareInfoEvent;

import java.util.Timer;

/**
 * 账号=》绑定手机号
 */
public class BindMobileActivity extends BaseActivity implements EventListener {
    private BasicActionBar actionBar;
    private LinearLayout bindContainer;
    private CustomNoBottomLineEditTest codeInput;
    private LinearLayout loginButtonLayout;
    CustomNoBottomLineEditTest phoneInput;
    ImageView deleteIcon;
    private Timer countdownTimer;
    TextView verifyCodeButton;
    TextView sendVoiceButton;
    /**
     * Countdown length in seconds; onCountdownFinished sets it back to 60 so the next countdown
     * starts from the full value.
     */
    int countdownSeconds = 60;
    /**
     * onDestroy removes all of this handler's pending callbacks and messages, so none of them run
     * after the activity is destroyed.
     */
    Handler countdownHandler = new BindMobileCountdownHandler(this);
    String pagerFlag;


    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_mobile);
        // Paired with removeListener in onDestroy.
        MessageBus.getInstance().addListener(this);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);

        phoneInput = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_phone);
        codeInput = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_code);
        verifyCodeButton = (TextView) findViewById(R.id.tv_get_verifcation);
        sendVoiceButton = (TextView) findViewById(R.id.tv_send_voice);
        loginButtonLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);

        pagerFlag = getIntent().getStringExtra("PagerFlag");
    }

    @Override
    public void initData() {

        // Both watchers receive this activity; updateLoginButtonState and disableVerifyButtons are
        // package-visible, so helpers in this package can call them.
        phoneInput.addTextChangedListener(new BindMobileTextWatcher(this));
        codeInput.addTextChangedListener(new BindMobileCodeTextWatcher(this));

    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        codeInput.setOnClickListener(this);
        sendVoiceButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        loginButtonLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verifcation:
                // A true result from validatePhoneInput means the phone was rejected, so the click
                // stops before any countdown or request, and the early return also skips
                // super.onClick.
                if (PhoneInputUtil.validatePhoneInput(this, phoneInput)) {
                    return;
                }
                // The countdown starts before the request is sent, so both code buttons are
                // already disabled while the request is pending.
                startCountdown();
                requestVerifyCode();
                break;
            case R.id.tv_send_voice:
                if (PhoneInputUtil.validatePhoneInput(this, phoneInput)) {
                    return;
                }
                startCountdown();
                requestVoiceCode();
                break;
            case R.id.iv_delete_icon:
                if (!StringUtil.isEmptyOrNull(phoneInput.getText().toString().trim())) {
                    phoneInput.setText("");
                }
                phoneInput.requestFocus();
                break;
            case R.id.ll_phone_login:
                // Spaces inside the number are removed as well, so "123 4567 8901" is sent as
                // "12345678901".
                String phone = phoneInput.getText().toString().trim().replace(" ", "");
                String code = codeInput.getText().toString().trim();
                if (PhoneInputUtil.validatePhoneInput(this, phoneInput)) {
                    return;
                }
                if (StringUtil.isEmptyOrNull(code)) {
                    showToastAsync(getResources().getString(R.string.game_send_send_sms_empty));

                    return;
                }
                if (PhoneInputUtil.validatePhoneInput(this, phoneInput)) {
                    return;
                }
                // 隐藏小键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard attached to the phone field's window, but only when the input
                // method is active.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                bindMobile(phone, code);
                break;
            case R.id.back_btn:
                this.finish();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * 绑定手机号
     */
    private void bindMobile(String phoneStr, String codeStr) {
        // Each request method first calls showToast with an empty string; onEvent calls
        // dismissToast when a code is pushed in.
        showToast("");
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest(new BindMobileRequestCallback(this, this, toastHelper), phoneStr, codeStr);
        RequestManager.getInstance().execute(bindPhoneRequest);
    }


    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        showToast("");
        String phone = phoneInput.getText().toString().trim().replace(" ", "");
        SmsCodeRequest request = new SmsCodeRequest(new BindMobileSmsCallback(this, this, toastHelper), phone, 1);
        RequestManager.getInstance().execute(request);
    }

    /**
     * 请求语音验证码
     */
    private void requestVoiceCode() {
        showToast("");
        String phone = phoneInput.getText().toString().trim().replace(" ", "");
        VoiceCodeRequest request = new VoiceCodeRequest(new BindMobileCodeCallback(this, this, toastHelper), phone);
        RequestManager.getInstance().execute(request);
    }


    /**
     * 验证码倒计时结束
     */
    final void onCountdownFinished() {
        // Must run only after startCountdown has created countdownTimer; otherwise this cancel
        // call throws a NullPointerException.
        countdownTimer.cancel();
        countdownSeconds = 60;
        verifyCodeButton.setText(R.string.game_send_return);
        resetVerifyButtons();
    }

    private void resetVerifyButtons() {
        // Undoes the styling that disableVerifyButtons applied and makes both code buttons
        // clickable again; the submit layout is left to updateLoginButtonState.
        verifyCodeButton.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.click_load_data_bg_color));
        verifyCodeButton.setTextColor(getResources().getColor(R.color.click_load_data_font_color));
        sendVoiceButton.setClickable(true);
        verifyCodeButton.setClickable(true);
        sendVoiceButton.setTextColor(getResources().getColor(R.color.fire_cash_bind_blue));
    }


    // 更新登录按钮状态
    final void updateLoginButtonState() {
        String code = "" + codeInput.getText().toString().trim();
        loginButtonLayout.setClickable(false);
        // The code must be at least four characters long and the phone must pass validation. "123"
        // keeps the layout disabled, while "1234" with a valid phone enables it. If the code is
        // long enough but the phone is rejected, the layout stays unclickable and its background
        // is not changed.
        if (code.length() > 3) {
            if (!PhoneInputUtil.validatePhoneInput(this, phoneInput)) {
                loginButtonLayout.setClickable(true);
                loginButtonLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pressed_style));
            }
        } else {
            loginButtonLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
            loginButtonLayout.setClickable(false);
        }
    }

    final void disableVerifyButtons() {
        sendVoiceButton.setClickable(false);
        // The submit layout is disabled as well, and it stays so until updateLoginButtonState
        // enables it again.
        loginButtonLayout.setClickable(false);
        verifyCodeButton.setClickable(false);
        verifyCodeButton.setTextColor(getResources().getColor(R.color.white));
        sendVoiceButton.setTextColor(getResources().getColor(R.color.game_sound_code_color));
        loginButtonLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));

        verifyCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_style_bg_nomal));
    }

    private void startCountdown() {
        disableVerifyButtons();
        countdownTimer = new Timer();
        CountdownTask task = new CountdownTask(this);
        // The first run comes after 100 ms and the next ones every 1000 ms on the Timer's
        // background thread; every call creates a new Timer and stores it in the field.
        countdownTimer.schedule(task, 100, 1000);
    }

    @Override
    public void onEvent(final ValueHolder msg) {
        switch (msg.getValue()) {
            // Only value 27 is handled. The message is cast to ShareInfoEvent and its body becomes
            // the code text, and that text change fires the code watcher.
            case 27:
                ShareInfoEvent event = (ShareInfoEvent) msg;
                codeInput.setText(event.getShareInfo().getBody());
                dismissToast();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
        // The timer exists only once a countdown has started, so it is checked for null first.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }


}
