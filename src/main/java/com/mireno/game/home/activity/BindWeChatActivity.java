/*
 * Shows a WeChat binding screen whose only behaviour is to close itself when the action bar's back
 * button is tapped.
 */
package com.mireno.game.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;

/**
 * 账号=》绑定微信
 */
public class BindWeChatActivity extends BaseActivity {
    private BasicActionBar actionBar;
    private LinearLayout bindContainer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_we_chat);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click still goes on to super.onClick after the switch, including the back click
        // that has already called finish.
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            default:
                break;
        }
        super.onClick(v);
    }


}
