/*
 * Shows a customer service menu with two rows. One row opens CoinReturnActivity and the other
 * opens ContactUsActivity, and the back button closes the screen through
 * BasicActionBar.finishActivitySafely.
 */
package com.mireno.game.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import app.login.LoginUtils;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.activity.ContactUsActivity;
import com.mireno.game.recharge.activity.CoinReturnActivity;

/**
 * @ClassName: CustomerServiceActivity 
 * @Description: 客户服务
 */
public class CustomerServiceActivity extends BaseActivity{

	private BasicActionBar actionBar;
	/**@Fields cardLayout : RelativeLayout*/
	private RelativeLayout cardLayout;
	/**@Fields contactUsLayout : RelativeLayout*/
	private RelativeLayout contactUsLayout;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_customer_service);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		cardLayout = (RelativeLayout) findViewById(R.id.rl_my_card);
		contactUsLayout = (RelativeLayout) findViewById(R.id.rl_my_cast_us);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		cardLayout.setOnClickListener(this);
		contactUsLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(CustomerServiceActivity.this);
			break;
		case R.id.rl_my_card:
			// checkLoginOrRedirect decides whether to go on, and CoinReturnActivity opens only
			// when it returns true. The contact row below opens without any login check.
			if(LoginUtils.checkLoginOrRedirect(this)){
				openActivityFrom(CustomerServiceActivity.this,CoinReturnActivity.class);
			}
			break;
		case R.id.rl_my_cast_us:
			openActivityFrom(CustomerServiceActivity.this,ContactUsActivity.class);
			break;
		default:
			break;
		}
		// The click is still forwarded to BaseActivity.onClick after the local handling.
		super.onClick(v);
	}

}
