package com.mireno.game.login.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.cyneno.common.StringUtil;
import com.cyneno.RequestManager;

import app.login.LoginRequest;
import app.login.UserInfoTask;
import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.TextColorHelper;

import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * Use account + password to log in
 */
public class PasswordLoginActivity extends BaseActivity implements EventListener {

    /** actionbar用的控件 */
    private BasicActionBar actionBar;
    /** 账号输入框 */
    CustomNoBottomLineEditTest accountEdit;

    /** 密码输入框 */
    CustomNoBottomLineEditTest passwordEdit;

    /** 密码显示按钮 */
    private ImageView passwordToggle;

    /** 登录按钮 */
    LinearLayout phoneLoginLayout;


    /** 清空账号文本按钮 */
    ImageView deleteIcon;

    /** 忘记密码 */
    private TextView forgotPasswordText;


    /** 协议 */
    private TextView agreementText;

    /** 密码隐藏状态标志位 */
    private boolean passwordVisible = true;

    /**
     * Registers with MessageBus here, and onDestroy removes it. The two must stay paired, or the
     * finished activity keeps receiving events.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_password_login);
        MessageBus.getInstance().addListener(this);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        accountEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_account_number);
        passwordEdit =  (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_login_pwd);
        passwordToggle =  (ImageView) findViewById(R.id.iv_passworld_visiable);
        phoneLoginLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
        agreementText = (TextView) findViewById(R.id.tv_user_login_xieyi);
        forgotPasswordText =  (TextView) findViewById(R.id.tv_forgot_password);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);
    }

    @Override
    public void initData() {
        // The account and password fields use different watcher classes.
        accountEdit.addTextChangedListener(new PasswordTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordLoginTextWatcher(this));
    }

    /**
     * The contents of the account and password can not be empty, if empty, return true, otherwise return false
     */
    final boolean isInputEmpty() {

        // Whitespace-only input counts as empty because of trim. Only an empty account raises a
        // toast.
        String num = "" + accountEdit.getText().toString().trim();
        boolean isEmpty = false;
        if (num.equals("")) {
            showToastAsync(getResources().getString(R.string.game_send_set_count_empty));
            isEmpty = true;
        }
        String password = "" + passwordEdit.getText().toString().trim();
        // An empty password makes the result true without any message.
        if (password.equals("")) {
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        passwordToggle.setOnClickListener(this);
        phoneLoginLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        TextColorHelper.setPressedTextColor(forgotPasswordText, R.color.dwds_nomal_text_press_half_blue_color, R.color.dwds_nomal_text_press_blue_color, -1);
        TextColorHelper.setPressedTextColor(agreementText, R.color.dwds_nomal_text_press_half_blue_color, R.color.dwds_nomal_text_press_blue_color, -1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_passworld_visiable:
                togglePasswordVisibility();
                break;
            case R.id.ll_phone_login:
                // Both values are read before validation, and isInputEmpty then reads the fields
                // again itself.
                String nickName = "" + accountEdit.getText().toString().trim();
                String Password = "" + passwordEdit.getText().toString().trim();
                if (!isInputEmpty()) {
                    login(nickName, Password);
                    break;
                }
                // Invalid input returns here, so super.onClick is skipped for this click only.
                // Every other case reaches it after the switch.
                return;

            case R.id.tv_user_login_xieyi:
                // 跳转到协议页面
                Intent intent = new Intent(this, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(intent, getResources().getString(R.string.game_nomal_user_register_protocol),
                        "file:///android_asset/dwds_protocol_document.html");
                startActivity(intent);
                break;
            case R.id.tv_forgot_password:
                // The reset screen replaces this one, so going back from it does not return here.
                openActivityFrom(PasswordLoginActivity.this, ResetPasswordActivity.class);
                finish();
                break;
            case R.id.iv_delete_icon:
                String etNick = "" + accountEdit.getText().toString().trim();
                // Text is cleared only when it is non-blank, but focus always returns to the
                // account field.
                if (!StringUtil.isEmptyOrNull(etNick)) {
                    accountEdit.setText(""); // 清空输入框
                }
                accountEdit.requestFocus();
                break;
            default:
                break;
        }
        super.onClick(view);
    }

    private void login(String nick_name, String password) {
        // A prompt is raised before the request is submitted. onEvent dismisses toastHelper
        // once a result event arrives.
        showToast("");
        // LoginRequest takes the password before the account name.
        LoginRequest request = new LoginRequest(new PasswordLoginCallback(this, this, toastHelper), password,
                nick_name);
        RequestManager.getInstance().execute(request);
    }

    final void requestProfile() {
        UserInfoTask request = new UserInfoTask(
                new PasswordAccountLoginCallback(this, this, toastHelper));
        RequestManager.getInstance().execute(request);
    }

    /**
     * Password display button method
     */
    private void togglePasswordVisibility() {
        // passwordVisible true means the field is currently masked, so the first tap reveals the
        // password.
        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            passwordVisible = false;
        } else {
            // Masking needs the text class combined with the password variation.
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            passwordVisible = true;
        }
        passwordEdit.postInvalidate();
        // The icon follows the new state: pwd_gone while masked, pwd_visiable while shown.
        if (passwordVisible) {
            passwordToggle.setImageResource(R.mipmap.pwd_gone);
        } else {
            passwordToggle.setImageResource(R.mipmap.pwd_visiable);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        CharSequence text = passwordEdit.getText();
        if (text != null) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 登录结果事件：收到后关闭加载提示并退出页面
     */
    @Override
    public void onEvent(ValueHolder valueHolder) {
        // Values 1 and 23 both close the prompt and the screen; any other value is ignored.
        switch (valueHolder.getValue()){
            case 1:
                toastHelper.hideLoading();
                finish();
                break;
            case 23:
                toastHelper.hideLoading();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
    }
}
