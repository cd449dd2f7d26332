/*
 * Runs the reset-password screen: the user enters a phone number, gets an SMS or voice code, types
 * a new password and submits all three as a ResetPasswordRequest. Text watchers call
 * updateLoginButtonState to enable the submit layout. Each code request first starts a
 * Timer-driven countdown that disables the code buttons until resetCountdown restores them. A
 * MessageBus event with value 27 fills the code field from the message body. initView must run
 * before initData and initListener, which use the views it finds, and onDestroy undoes the
 * listener registration, the timer and the handler's queue.
 */
package com.mireno.game.login.activity;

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

import app.api.ResetPasswordRequest;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.login.SmsCodeRequest;
import app.login.UserInfoTask;
import app.login.VoiceCodeRequest;
import share.ShareInfoEvent;
import app.ui.dialog.AppUtil;
import app.ui.dialog.PhoneInputUtil;
import app.ui.dialog.TextColorHelper;

import java.util.Timer;

/**
 * 重置密码。
 */
public class ResetPasswordActivity extends BaseActivity implements EventListener {

    private BasicActionBar actionBar;

    CustomNoBottomLineEditTest phoneEdit;

    private CustomNoBottomLineEditTest codeEdit;

    private CustomNoBottomLineEditTest passwordEdit;

    TextView verifyCodeButton;

    TextView voiceButton;

    private LinearLayout loginLayout;

    ImageView deleteIcon;

    private ImageView passwordVisibleIcon;

    /**
     * Seconds left on the code-button countdown; it is package-visible like the views above it,
     * and resetCountdown sets it back to 60.
     */
    int countdown = 60;

    /**
     * Bound to this activity; onDestroy removes every pending callback and message from it.
     */
    Handler countdownHandler = new ResetCountdownHandler(this);

    /**
     * Null until startCountdown first runs and replaced on every call; onDestroy null-checks it
     * but resetCountdown dereferences it directly.
     */
    private Timer timer;

    /**
     * Starts true, so the first togglePasswordVisible call switches the field to the
     * visible-password input type and flips this to false.
     */
    private boolean passwordVisible = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_password);

        //消息监听
        MessageBus.getInstance().addListener(this);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        phoneEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_phone);
        codeEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_code);
        passwordEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_login_pwd);
        verifyCodeButton = (TextView) findViewById(R.id.tv_get_verifcation);
        voiceButton = (TextView) findViewById(R.id.tv_send_voice);
        loginLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);
        passwordVisibleIcon = (ImageView) findViewById(R.id.iv_passworld_visiable);
    }


    @Override
    public void initData() {

        phoneEdit.addTextChangedListener(new ResetPhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new ResetCodeWatcher(this));
        passwordEdit.addTextChangedListener(new ResetPasswordWatcher(this));
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this); // 绑定标题栏事件
        verifyCodeButton.setOnClickListener(this); // 绑定获取验证码点击事件
        loginLayout.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        passwordVisibleIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);

        TextColorHelper.setPressedTextColor(voiceButton, R.color.dwds_nomal_text_press_half_blue_color,
                R.color.dwds_nomal_text_press_blue_color, -1);
    }

    @Override
    public void onClick(View v) {
        // A true result from PhoneInputUtil.validatePhoneInput marks the phone as unusable, so
        // each case that checks it returns at once.
        switch(v.getId()){
            // 获取短信验证码
            case R.id.tv_get_verifcation:
                if (PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                    return;
                }
                //请求验证码
                startCountdown();
                // The countdown starts before the request, so the code buttons are disabled before
                // the request is sent.
                sendVerifyCode();

                break;
            case R.id.tv_send_voice:
                if (PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                    return;
                }
                startCountdown();
                sendVoiceCode();
                break;
            case R.id.iv_delete_icon:
                String phone = ""+phoneEdit.getText().toString().trim();
                // Text is cleared only when something is left after trimming; focus returns to the
                // phone field either way.
                if(!StringUtil.isEmptyOrNull(phone )){
                    phoneEdit.setText("");
                }

                phoneEdit.requestFocus();

            break;
            case R.id.ll_phone_login:
                // Spaces are stripped from the phone number before sending, while the code and
                // password are only trimmed.
                String phoneNumber = phoneEdit.getText().toString().trim().replace(" ","");
                String verifyCode = codeEdit.getText().toString().trim();
                String passwordString = passwordEdit.getText().toString().trim();

                if (PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                    return;
                }
                // An empty code stops here with a toast; the password gets no check in this
                // handler.
                if (StringUtil.isEmptyOrNull(verifyCode)) {
                    showToastAsync(getResources().getString(R.string.game_send_send_sms_empty));
                    return;
                }

                if (PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                    return;
                }
                // 隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden only while the input method is active.
                if (im.isActive()) {
                    im.hideSoftInputFromWindow(phoneEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                loginByPhonePassword(phoneNumber, verifyCode,passwordString);
                break;
            case R.id.iv_passworld_visiable:
                togglePasswordVisible();
                break;
            case R.id.back_btn:  //返回
                finish();
                break;
            default:
                break;
        }


        // Runs after every handled case except the early returns above.
        super.onClick(v);
    }

    /**
     * Sends the reset request; ResetPasswordCallback handles the outcome and receives this
     * activity both as owner and as context, plus the shared toastHelper.
     */
    private void loginByPhonePassword(String phoneNumber, String verifyCode,String password){


        showToast("");

        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(new ResetPasswordCallback(ResetPasswordActivity.this, this, toastHelper),phoneNumber, verifyCode,password);

        RequestManager.getInstance().execute(resetPasswordRequest);
    }

    /**
     * Not called inside this class; it issues a UserInfoTask whose result goes to
     * ResetAccountLoginCallback.
     */
    final void requestProfile() {
        showToast("");
        UserInfoTask userInfoTask = new UserInfoTask( new ResetAccountLoginCallback(ResetPasswordActivity.this, this, toastHelper));
        RequestManager.getInstance().execute(userInfoTask);
    }




    /**
     * 发送手机验证码
     */
    private void sendVerifyCode() {
        showToast("");
        String phoneStr = "" + phoneEdit.getText().toString().trim().replace(" ","");

        // Requests an SMS code for the space-stripped number with the type argument 4, where the
        // code-login screen passes 0.
        SmsCodeRequest smsCodeRequest = new SmsCodeRequest(new ResetSmsCallback(this, this, toastHelper), phoneStr, 4);
        RequestManager.getInstance().execute(smsCodeRequest);


    }

    /**
     * 发送语音验证码
     */
    private void sendVoiceCode() {
        showToast("");
        String phoneStr = "" + phoneEdit.getText().toString().trim().replace(" ","");

        VoiceCodeRequest voiceCodeRequest = new VoiceCodeRequest(new ResetSoundCodeCallback(this, this, toastHelper), phoneStr);
        RequestManager.getInstance().execute(voiceCodeRequest);

    }


    /**
     * Disables the code and submit buttons, then schedules ResetCountdownTask on a new Timer: the
     * first run comes after 100 ms and then every 1000 ms, on the Timer's own background thread
     * rather than the main thread.
     */
    private void startCountdown() {
        disableCodeButtons();

        timer = new Timer();
        ResetCountdownTask timerTask = new ResetCountdownTask(ResetPasswordActivity.this);
        timer.schedule(timerTask, 100, 1000);
    }




    /**
     * Enables the submit layout only when the trimmed code has at least 4 characters, the trimmed
     * password at least 6, and the phone passes validation. For example, code "1234", password
     * "abcdef" and a valid phone give a clickable layout with the pressed style.
     */
    final void updateLoginButtonState() {
        String code = "" + codeEdit.getText().toString().trim();
        // Clickability is cleared up front, so a valid code and password with an invalid phone
        // leave the layout unclickable without changing its background.
        loginLayout.setClickable(false);
        if (code.length() > 3) {
            String passwordString = "" + passwordEdit.getText().toString().trim();
            if (passwordString.length() > 5) {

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
     * Cancels the running timer, so startCountdown must have run first or timer is null; it then
     * resets the counter and the label and re-enables the code buttons.
     */
    final void resetCountdown() {
        timer.cancel();
        countdown = 60;
        verifyCodeButton.setText(R.string.game_send_return);
        restoreCodeButtons();

    }

    /**
     * Re-enables only the voice and SMS buttons; the submit layout keeps the state
     * disableCodeButtons gave it until updateLoginButtonState runs again.
     */
    private void restoreCodeButtons() {
        verifyCodeButton.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.click_load_data_bg_color));
        verifyCodeButton.setTextColor(getResources().getColor(R.color.click_load_data_font_color));

        voiceButton.setClickable(true);
        verifyCodeButton.setClickable(true);
        voiceButton.setTextColor(getResources().getColor(R.color.fire_cash_bind_blue));
    }

    /**
     * 显示或隐藏密码
     */
    private void togglePasswordVisible() {

        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            passwordVisibleIcon.setImageResource(R.mipmap.pwd_gone);
            passwordVisible = false;
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            passwordVisibleIcon.setImageResource(R.mipmap.pwd_visiable);

            passwordVisible = true;
        }

        passwordEdit.postInvalidate();

        // This check sets the icon that is finally shown, replacing the one set in the branch
        // above: flag false (text visible) shows pwd_visiable, and flag true shows pwd_gone.
        if (passwordVisible) {
            passwordVisibleIcon.setImageResource(R.mipmap.pwd_gone);
        } else {
            passwordVisibleIcon.setImageResource(R.mipmap.pwd_visiable);
        }

        // Moves the cursor back to the end of the text after the input type change; the cast
        // relies on an EditText's text being an Editable, which is Spannable.
        CharSequence text = passwordEdit.getText();
        if (text != null) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 禁用掉所有验证码按钮，等到整个倒计时完成的时候再解除。
     */
    final void disableCodeButtons() {
        voiceButton.setClickable(false);
        // The submit layout is disabled too, so after a fresh code request only
        // updateLoginButtonState makes it clickable again.
        loginLayout.setClickable(false);
        verifyCodeButton.setClickable(false);
        verifyCodeButton.setTextColor(getResources().getColor(R.color.white));
        voiceButton.setTextColor(getResources().getColor(R.color.game_sound_code_color));
        loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
        verifyCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_style_bg_nomal));
    }

    @Override
    public void onEvent(ValueHolder value) {
        // Only value 27 is handled: the event is cast to ShareInfoEvent and its body replaces the
        // code field's text, which also fires that field's text watcher.
        switch (value.getValue()) {
            // 收到验证码
            case 27:
                ShareInfoEvent result = (ShareInfoEvent) value;
                codeEdit.setText(result.getShareInfo().getBody());
                dismissToast();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the MessageBus, cancels any timer and clears the handler queue, so
        // queued countdown messages are dropped with the activity.
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
        if (timer != null) {
            timer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }
}
