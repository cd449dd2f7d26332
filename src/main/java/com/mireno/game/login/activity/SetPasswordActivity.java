/*
 * Runs the screen for setting a login password: a single field whose text, once it passes
 * checkPasswordValid, is sent as a SetPasswordRequest handled by SetPasswordCallback. The
 * visibility toggle swaps the field between masked and visible input. The back case in onClick
 * only shows a toast before the base onClick runs.
 */
package com.mireno.game.login.activity;

import android.content.Context;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;

import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import app.api.SetPasswordRequest;

/**
 * 设置登录密码。
 *
 */
public class SetPasswordActivity extends BaseActivity {

    private BasicActionBar actionBar;

    CustomNoBottomLineEditTest passwordEdit;

    LinearLayout setPasswordLayout;

    /**
     * Starts true, so the first toggle shows the text and sets this to false.
     */
    private boolean passwordVisible = true;

    private ImageView passwordVisibleIcon;

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_password);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        passwordEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_login_passworld);
        setPasswordLayout = (LinearLayout) findViewById(R.id.ll_set_login_passworld);
        passwordVisibleIcon = (ImageView) findViewById(R.id.iv_passworld_visiable);
    }


    @Override
    public void initData() {
        passwordEdit.addTextChangedListener(new SetPasswordTextWatcher(this));
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this); // 绑定标题栏事件
        passwordVisibleIcon.setOnClickListener(this);
        setPasswordLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.iv_passworld_visiable:
                togglePasswordVisible();
                break;
            case R.id.ll_set_login_passworld:

                String passwordString = passwordEdit.getText().toString().trim();
                // checkPasswordValid returns true for an invalid password, so this returns after
                // its toast and skips the keyboard hiding, the request and super.onClick.
                if (checkPasswordValid(passwordString)) {
                    return;
                }

                // 隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im.isActive()) {
                    im.hideSoftInputFromWindow(passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                submitPassword();
                break;
            case R.id.back_btn:  //返回
                // Back here does not call finish() itself; it only shows a toast and then falls
                // through to super.onClick like the other cases.
                showToastAsync(getResources().getString(R.string.game_nomal_set_pwd));
                break;
            default:
                break;
        }


        super.onClick(v);
    }


    /**
     * Re-reads and re-validates the field, so any call stops with the same toasts on a bad
     * password.
     */
    private void submitPassword() {
        String passwordString = passwordEdit.getText().toString().trim();
        if (checkPasswordValid(passwordString)) {
            return;
        }

        showToast("");


        SetPasswordRequest setPasswordRequest = new SetPasswordRequest(new SetPasswordCallback(SetPasswordActivity.this, this, toastHelper), passwordString);
        RequestManager.getInstance().execute(setPasswordRequest);


    }


    /**
     * 显示或隐藏密码
     */
    private void togglePasswordVisible() {

        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = false;
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = true;
        }

        passwordEdit.postInvalidate();

        // The icon follows the new flag: false (text visible) shows pwd_visiable, and true shows
        // pwd_gone.
        if (passwordVisible) {
            passwordVisibleIcon.setImageResource(R.mipmap.pwd_gone);
        } else {
            passwordVisibleIcon.setImageResource(R.mipmap.pwd_visiable);
        }

        // Puts the cursor back at the end after the input type change; the cast relies on the
        // EditText's text being Spannable.
        CharSequence text = passwordEdit.getText();
        if (text != null) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 检查密码是否有效
     *
     * @param passwordString 密码字符串
     * @return true 密码无效
     */
    private boolean checkPasswordValid(String passwordString) {
        // Checks the given text, which callers pass already trimmed. "" shows the empty-password
        // toast and "abc" (3 characters) shows the under-six toast, and both return true; "abcdef"
        // returns false with no toast.
        boolean invalid = true;

        // 检查密码是否为空
        if (StringUtil.isEmptyOrNull(passwordString)) {
            showToastAsync(getResources().getString(R.string.game_send_set_pwd_noempty));

        } else if (passwordString.length() < 6) {
            // 检查密码是否少于6位字符
            showToastAsync(getResources().getString(R.string.game_send_set_pwd_less_six));

        } else {
            invalid = false;
        }

        return invalid;
    }
}
