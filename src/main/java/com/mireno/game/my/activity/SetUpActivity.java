/*
 * Settings menu that opens account security, sound settings and the about page, runs an update
 * check and offers logout. The activity registers with MessageBus in initView and removes itself
 * in onDestroy, so onEvent receives posted ValueHolders only between those two calls. The logout
 * row is shown only while LoginUtils reports a logged-in user. The version row shows the package
 * version name.
 */
package com.mireno.game.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.cyneno.common.StringUtil;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import app.update.UpdateManager;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 *声音设置和关于与版本更新
 */
public class SetUpActivity extends BaseActivity implements EventListener {

    private BasicActionBar actionBar;
    private RelativeLayout versionItem,aboutItem,loginOutItem,voiceItem;
    private RelativeLayout accountSecurityItem;
    private TextView versionText;
    @Override
    public void initView() {
        setContentView(R.layout.activity_set_up);
        // Pairs with removeListener in onDestroy, so events stop reaching this screen once it is
        // destroyed.
        MessageBus.getInstance().addListener(this);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        accountSecurityItem = (RelativeLayout) findViewById(R.id.rl_my_account_security);
        aboutItem = (RelativeLayout) findViewById(R.id.rl_my_about);
        versionItem = (RelativeLayout) findViewById(R.id.rl_my_app_version);
        loginOutItem = (RelativeLayout) findViewById(R.id.rl_my_login_out);
        versionText = (TextView) findViewById(R.id.tv_app_version);
        voiceItem = (RelativeLayout) findViewById(R.id.rl_my_voice);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // A failed package lookup is swallowed, and the version text then keeps whatever the
        // layout defines.
        try {
            versionText.setText("v "+getVersionName());
        } catch (Exception e) {}
        // Guests never see the logout row, so the confirm dialog can only be opened from here by a
        // logged-in user.
        if (!LoginUtils.isLoggedIn()) {
            loginOutItem.setVisibility(View.GONE);
        } else {
            loginOutItem.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        accountSecurityItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        loginOutItem.setOnClickListener(this);
        versionItem.setOnClickListener(this);
        voiceItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_account_security:
                // Account security opens only when checkLoginOrRedirect returns true. Otherwise
                // this branch starts nothing.
                if (LoginUtils.checkLoginOrRedirect(this)) {
                    Intent intent = new Intent(this, AccountsSecurityActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_voice:
                Intent intentVoice = new Intent(this, SetVoiceActivity.class);
                startActivity(intentVoice);
                break;
            case R.id.rl_my_app_version:
                // A new UpdateManager is created on every tap and called with true and a null
                // third argument.
                UpdateManager updateManager = new UpdateManager(this);
                updateManager.checkUpdate(this, true, null);
                break;
            case R.id.rl_my_about:
                Intent intentabout = new Intent(this, AboutAppActivity.class);
                startActivity(intentabout);
                break;
            case R.id.rl_my_login_out:
                // The logout events are posted from the logout's event 1, once the user confirms.
                LoginUtils.showLogoutConfirm(this,toastHelper);
                break;
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);

                break;
        }
        super.onClick(v);
    }

    /**
     * 退出登录发生的事件
     */
    private static void postLogoutEvents() {
        // Posts value 8 before value 17. Because the method is static, it changes no state on this
        // screen.
        MessageBus.getInstance().post(new ValueHolder(8));
        MessageBus.getInstance().post(new ValueHolder(17));
    }
    @Override
    public void onEvent(ValueHolder eventValue) {
        // Only value 1 is handled. It posts the logout events, sets result code 10010, hides the
        // logout row and closes the screen. Other values are ignored.
        switch (eventValue.getValue()) {
            case 1:
                postLogoutEvents();
                // setResult comes before finish so that code 10010 reaches the activity that
                // started this one for a result.
                setResult(10010);
                loginOutItem.setVisibility(View.GONE);
                finish();
                break;
        }
    }

    /**
     * Returns the part of versionName before the first dash, so "2.3.1-beta" gives "2.3.1". A name
     * with no dash comes back whole, and an empty or null name falls back to the
     * game_nomal_nologin string.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(this.getPackageName(),
                0);
        String version = packInfo.versionName;
        if (StringUtil.isEmptyOrNull(version)) {
            return AppUtil.getAppResources().getString(R.string.game_nomal_nologin);
        }
        String mV[] = version.split("-");

        return mV[0];
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the toast is dismissed and the screen leaves the message bus.
        super.onDestroy();
        dismissToast();
        MessageBus.getInstance().removeListener(this);
    }
}
