/*
 * Contact screen: tapping the contact text calls PhoneCallUtil.dialPhone with this activity, and
 * the action bar's back button closes the screen.
 */
package com.mireno.game.home.activity;

import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import app.ui.dialog.PhoneCallUtil;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {
    private BasicActionBar actionBar;
    private TextView contactText;

    @Override
    public void initView() {
        setContentView(R.layout.activity_contact_us);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        contactText = (TextView) findViewById(R.id.tv_contactus);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        // Both views register this activity as their listener, so their taps arrive in onClick
        // below.
        contactText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contactus:
                PhoneCallUtil.dialPhone(this);
                break;
            case R.id.back_btn:
                this.finish();
                break;
            default:
                break;
        }
        // Handled and unhandled clicks alike reach super.onClick after the switch.
        super.onClick(v);
    }


}
