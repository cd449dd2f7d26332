/*
 * Offers the login choices: the card either restores a cached login or starts a shared login of
 * type 3, the two icons open the password and verify-code screens, and the agreement text opens
 * the protocol page. Events 1 and 23 close the screen, and 23 dismisses the toast first. The
 * MessageBus registration made in initView is removed in onDestroy before the base teardown.
 */
package com.mireno.game.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;

import com.cyneno.common.AppPreferences;

import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.login.LoginUtils;
import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.TextColorHelper;

/**
 * login登录页面。
 */
public class WeChatloginActivity extends BaseActivity implements EventListener {

    private BasicActionBar actionBar;

    private TextView agreementView;

    private CardView loginCard;

    private ImageView verifyIcon;

    private ImageView passwordIcon;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);

        //消息监听
        MessageBus.getInstance().addListener(this);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        agreementView = (TextView) findViewById(R.id.tv_user_login_xieyi);
        loginCard = (CardView) findViewById(R.id.cv_login);

        verifyIcon = (ImageView) findViewById(R.id.iv_verificat);
        passwordIcon = (ImageView) findViewById(R.id.iv_pwd);

    }

    @Override
    public void initData() {
        // Gives both option icons a press effect before their click listeners are set.
        TextColorHelper.applyImagePressEffect(verifyIcon);
        TextColorHelper.applyImagePressEffect(passwordIcon);
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this); // 绑定标题栏事件
        agreementView.setOnClickListener(this); // 绑定用户协议点击事件
        loginCard.setOnClickListener(this);
        verifyIcon.setOnClickListener(this);
        passwordIcon.setOnClickListener(this);

        TextColorHelper.setPressedTextColor(agreementView, R.color.dwds_nomal_text_press_half_blue_color,
                R.color.dwds_nomal_text_press_blue_color, -1);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_pwd:
                openActivityFrom(this, PasswordLoginActivity.class);
                break;
            case R.id.cv_login:
                // 已有登录信息时直接恢复，否则发起登录
                if (AppPreferences.getString2("user.token") != null && AppPreferences.getInt2("user.id") > 0) {
                    LoginUtils.restoreUserFromCache();
                    finish();
                } else {
                    // Passes this activity as the Activity argument as well, so startLogin's
                    // context and activity are the same object.
                    startLogin(3, this);
                }
                break;
            case R.id.tv_user_login_xieyi:
                Intent intent = new Intent(WeChatloginActivity.this, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(intent, getResources().getString(R.string.game_nomal_user_register_protocol), "file:///android_asset/dwds_protocol_document.html");
                startActivity(intent);
                break;
            case R.id.iv_verificat:
                openActivityFrom(this, VerifyCodeLoginActivity.class);
                break;
            case R.id.back_btn:  //返回
                // Back goes through BasicActionBar.finishActivitySafely rather than a plain finish().
                BasicActionBar.finishActivitySafely(this);
                break;
            default:
                break;
        }


        super.onClick(v);
    }


    /**
     * Shows an empty-text toast, then hands off to LoginUtils.shareLogin with this activity as
     * context, the given activity, the loginType and the shared toastHelper.
     */
    private void startLogin(int loginType, Activity activity) {
        showToast("");
        LoginUtils.shareLogin(this, loginType, activity, this.toastHelper, true);
    }


    @Override
    public void onEvent(ValueHolder value) {
        // Other event values are ignored; 23 dismisses the toast before finishing, while 1 only
        // finishes.
        switch (value.getValue()) {
            case 1:
                finish();
                break;
            case 23:
                dismissToast();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no MessageBus event reaches the activity during
        // the base teardown.
        MessageBus.getInstance().removeListener(this);
        super.onDestroy();
    }
}
