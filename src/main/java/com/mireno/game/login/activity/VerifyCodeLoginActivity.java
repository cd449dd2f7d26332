/*
 * Runs phone-number-and-code login: the user requests an SMS or voice code, which starts a
 * countdown on the code buttons, then submits the number and code as a PhoneLoginRequest handled
 * by VerifyCodeLoginCallback. LoginSuccessTask calls back into handleUserInfo, which fetches the
 * profile through UserInfoCallback. Text watchers drive updateLoginButtonState. MessageBus events
 * close the screen (values 1 and 23) or fill in a received code (27). initView must run before
 * initData and initListener, which use the views it finds.
 */
package com.mireno.game.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;

import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import app.account.AccountProfile;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.login.LoginUtils;
import app.login.PhoneLoginRequest;
import app.login.SmsCodeRequest;
import app.login.UserInfoTask;
import app.login.VoiceCodeRequest;
import share.ShareInfoEvent;
import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.PhoneInputUtil;
import app.ui.dialog.TextColorHelper;

import java.util.Timer;

/**
 * 登录活动。手机号验证码快捷登录。
 */
public class VerifyCodeLoginActivity extends BaseActivity implements EventListener {

    private BasicActionBar actionBar;

    CustomNoBottomLineEditTest phoneEdit;

    private CustomNoBottomLineEditTest codeEdit;

    TextView verifyCodeButton;

    TextView voiceButton;

    private LinearLayout loginLayout;

    private TextView agreementView;

    ImageView deleteIcon;

    /**
     * Seconds left on the countdown; resetCountdown sets it back to 60.
     */
    int countdown = 60;

    Handler countdownHandler = new VerifyCodeCountdownHandler(this);


    /**
     * Null until startCountdown runs and replaced on each call; onDestroy null-checks it but
     * resetCountdown does not.
     */
    private Timer timer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_verify_code_login);

        //消息监听
        MessageBus.getInstance().addListener(this);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        phoneEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_phone);
        codeEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_verifcation_code);
        verifyCodeButton = (TextView) findViewById(R.id.tv_get_verifcation);
        voiceButton = (TextView) findViewById(R.id.tv_send_voice);
        loginLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
        agreementView = (TextView) findViewById(R.id.tv_user_login_xieyi);

        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);


    }

    @Override
    public void initData() {
        // Starts both buttons unclickable. View.setOnClickListener marks a view clickable, so the
        // order in which initData and initListener run decides the state the screen opens with.
        loginLayout.setClickable(false);
        verifyCodeButton.setClickable(false);

        // An existing login restores the cached user before the watchers are attached.
        if (LoginUtils.isLoggedIn()) {
            LoginUtils.restoreUserFromCache();
        }

        phoneEdit.addTextChangedListener(new VerifyCodeInputWatcher(this));
        codeEdit.addTextChangedListener(new VerifyCodeSimpleWatcher(this));
    }

    /**
     * Disables the code buttons and the submit layout together and greys their look;
     * restoreCodeButtons undoes this for the code buttons only.
     */
    final void disableCodeButtons() {
        voiceButton.setClickable(false);
        loginLayout.setClickable(false);
        verifyCodeButton.setClickable(false);
        verifyCodeButton.setTextColor(getResources().getColor(R.color.white));
        voiceButton.setTextColor(getResources().getColor(R.color.game_sound_code_color));
        loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
        verifyCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_style_bg_nomal));
    }

    /**
     * Enables submit once the trimmed code has at least 4 characters and the phone passes
     * validation, for example "1234" with a valid number. Clickability is cleared first, so an
     * invalid phone leaves it unclickable without changing the background.
     */
    final void updateLoginButtonState() {
        String code = "" + codeEdit.getText().toString().trim();
        loginLayout.setClickable(false);
        if (code.length() > 3) {

            if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                // 隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im.isActive()) {
                    // toggleSoftInput flips the keyboard's current state instead of only hiding
                    // it, and this runs on every call that reaches this branch.
                    im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                loginLayout.setClickable(true);
                loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pressed_style));
            }
        } else {
            loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
            loginLayout.setClickable(false);
        }
    }

    @Override
    public void initListener() {
        verifyCodeButton.setOnClickListener(this); // 绑定获取验证码点击事件
        loginLayout.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        actionBar.setOnBackClickListener(this); // 绑定标题栏事件
        agreementView.setOnClickListener(this); // 绑定用户协议点击事件
        deleteIcon.setOnClickListener(this);

        TextColorHelper.setPressedTextColor(agreementView, R.color.dwds_nomal_text_press_half_blue_color,
                R.color.dwds_nomal_text_press_blue_color, -1);
    }

    @Override
    public void onClick(View v) {
        // validatePhoneInput returning true means the phone is unusable, so those cases return
        // early and skip super.onClick.
        switch(v.getId()){

            // 获取短信验证码
            case R.id.tv_get_verifcation:
                if (PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                    return;
                }
                //请求验证码
                startCountdown();
                // The countdown starts before the request, so the buttons are disabled as soon as
                // it is sent.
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
                // Clears only when text is left after trimming and removing spaces; any exception
                // from setText is printed and swallowed, and focus returns to the field either
                // way.
                String phone = phoneEdit.getText().toString().trim().replace(" ","");
                if(!StringUtil.isEmptyOrNull(phone )){
                    try {
                        phoneEdit.setText("");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                phoneEdit.requestFocus();

                break;
            case R.id.ll_phone_login:
                // The number loses its spaces and the code is trimmed; only an empty code is
                // rejected here, and its length rule lives in updateLoginButtonState.
                String phoneNumber = phoneEdit.getText().toString().trim().replace(" ","");
                String verifyCode = codeEdit.getText().toString().trim();

                if (PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
                    return;
                }
                if (StringUtil.isEmptyOrNull(verifyCode)) {
                    showToastAsync(getResources().getString(R.string.game_send_send_sms_empty));
                    return;
                }

                loginByCode(phoneNumber, verifyCode);
                break;
            case R.id.tv_user_login_xieyi:
                Intent intent = new Intent(VerifyCodeLoginActivity.this, BasicNomalWebActivity.class);
                // Opens the bundled protocol page from the app's assets in the shared web
                // activity, titled with the protocol string.
                IntentExtrasHelper.putWebExtras(intent, getResources().getString(R.string.game_nomal_user_register_protocol), "file:///android_asset/dwds_protocol_document.html");
                startActivity(intent);
                break;
            case R.id.back_btn:  //返回
                finish();
                break;
            default:
                break;
        }


        // Runs after every case except the early returns.
        super.onClick(v);
    }

    private void loginByCode(String phoneNumber, String verifyCode) {

        showToast("");

        PhoneLoginRequest phoneLoginRequest = new PhoneLoginRequest(new VerifyCodeLoginCallback(VerifyCodeLoginActivity.this, this, toastHelper),phoneNumber, verifyCode);

        RequestManager.getInstance().execute(phoneLoginRequest);
    }

    /**
     * Ignores info and issues a UserInfoTask whose response goes to UserInfoCallback, which posts
     * LoginClickResultTask on the main thread.
     */
    void handleUserInfo(AccountProfile info) {
        UserInfoTask userInfoTask = new UserInfoTask( new UserInfoCallback(VerifyCodeLoginActivity.this, this, toastHelper));
        RequestManager.getInstance().execute(userInfoTask);
    }


    /**
     * 发送语音验证码
     */
    private void sendVoiceCode() {
        showToast("");
        String phoneStr = "" + phoneEdit.getText().toString().trim().replace(" ","");

        VoiceCodeRequest voiceCodeRequest = new VoiceCodeRequest(new VerifyCodeSendCallback(VerifyCodeLoginActivity.this, this, toastHelper), phoneStr);
        RequestManager.getInstance().execute(voiceCodeRequest);

    }


    /**
     * Requires startCountdown to have run first, since timer is dereferenced without a check; it
     * then resets the counter and the label and re-enables the code buttons.
     */
    final void resetCountdown() {
        timer.cancel();
        countdown = 60;
        verifyCodeButton.setText(R.string.game_send_return);
        restoreCodeButtons();

    }

    /**
     * Leaves the submit layout as disableCodeButtons set it until updateLoginButtonState runs
     * again.
     */
    private void restoreCodeButtons() {
        verifyCodeButton.setBackground(AppUtil.getAppResources().getDrawable(R.drawable.click_load_data_bg_color));
        verifyCodeButton.setTextColor(getResources().getColor(R.color.click_load_data_font_color));

        voiceButton.setClickable(true);
        verifyCodeButton.setClickable(true);
        voiceButton.setTextColor(getResources().getColor(R.color.fire_cash_bind_blue));
    }

    /**
     * 发送手机验证码
     */
    private void sendVerifyCode() {
        // Unlike sendVoiceCode, this shows no showToast("") first; the SMS request gets the type
        // argument 0.
        String phoneStr = "" + phoneEdit.getText().toString().trim().replace(" ","");

        SmsCodeRequest smsCodeRequest = new SmsCodeRequest( new VerifyCodeSmsCallback(VerifyCodeLoginActivity.this, this, toastHelper), phoneStr,0);
        RequestManager.getInstance().execute(smsCodeRequest);


    }

    /**
     * Schedules VerifyCodeCountdownTask on a fresh Timer, first after 100 ms and then every 1000
     * ms, on the Timer's background thread.
     */
    private void startCountdown() {
        disableCodeButtons();

        timer = new Timer();
        VerifyCodeCountdownTask timerTask = new VerifyCodeCountdownTask(VerifyCodeLoginActivity.this);
        timer.schedule(timerTask, 100, 1000);
    }


    @Override
    public void onEvent(ValueHolder value) {
        // Values 1 and 23 both close the screen; 27 casts the event to ShareInfoEvent and writes
        // its body into the code field, which fires that field's watcher.
        switch (value.getValue()) {
            case 1:
                finish();
                break;
            case 23:
                finish();
                break;
            // 收到验证码
            case 27:
                ShareInfoEvent result = (ShareInfoEvent) value;
                codeEdit.setText(result.getShareInfo().getBody());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissToast();
        if (timer != null) {
            timer.cancel();
        }
        MessageBus.getInstance().removeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Dismisses the toast on back, then hands every key to Activity's default key handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){ //返回
            dismissToast();
        }
        return super.onKeyDown(keyCode, event);
    }
}
