/*
 * Shows the currently bound phone number in masked form and lets the user go on to change it. The
 * number arrives in the "bind_phone" extra, is masked with AppUtil.maskPhone for display, and is
 * passed unchanged to ModifyBindMobileActivity.
 */
package com.mireno.game.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import app.ui.dialog.AppUtil;

/**
 * 账号=》更换绑定手机号
 */
public class ChangeBindMobileActivity extends BaseActivity {
    private BasicActionBar actionBar;
    private LinearLayout bindContainer;
    /**
     * Raw, unmasked number from the intent; only the TextView receives the masked copy.
     */
    private String bindPhone;
    private TextView boundPhoneText;
    private LinearLayout modifyPhoneLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_bind_mobile);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);

        modifyPhoneLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
        boundPhoneText = (TextView) findViewById(R.id.tv_bind_phone);
        bindPhone = getIntent().getStringExtra("bind_phone");
    }

    @Override
    public void initData() {
        boundPhoneText.setText(AppUtil.maskPhone(bindPhone));
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        modifyPhoneLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone_login:
                Intent intent = new Intent(this,ModifyBindMobileActivity.class);
                intent.putExtra("bind_phone",bindPhone);
                startActivity(intent);
                // Finishing after the next screen starts takes this one off the back stack, so
                // backing out of the modify screen does not return here.
                finish();
                break;
            case R.id.back_btn:
                this.finish();
                break;
            default:
                break;
        }
        super.onClick(v);
    }


}
