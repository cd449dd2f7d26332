/*
 * Screen with four text views, three tip text views and a code button, whose only action is a
 * device time-token request. Pressing the button sends a DeviceTimeTokenRequest through the shared
 * RequestManager, and EngineerAreaCallback receives the activity and its toast helper.
 * initListener dereferences actionBar and getCodeButton, so it needs initView to have run first.
 */
package com.mireno.game.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.cyneno.RequestManager;
import app.api2.DeviceTimeTokenRequest;

public class EngineerAreaActivity extends BaseActivity {

	private BasicActionBar actionBar;
	TextView engineerTextOne;
	TextView engineerTextTwo;
	TextView engineerTextThree;
	TextView engineerTextFour;
	TextView numberTipOne;
	TextView numberTipTwo;
	TextView numberTipThree;
	private ImageView getCodeButton;

	@Override
	public void initView() {
		setContentView(R.layout.activity_engineer_area);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		LinearLayout ll_bg = (LinearLayout) findViewById(R.id.ll_bg);
		ll_bg.setBackgroundColor(getResources().getColor(R.color.dwds_color_btnfont_check));
		engineerTextOne = (TextView) findViewById(R.id.tv_eng_1);
		engineerTextTwo = (TextView) findViewById(R.id.tv_eng_2);
		engineerTextThree = (TextView) findViewById(R.id.tv_eng_3);
		engineerTextFour = (TextView) findViewById(R.id.tv_eng_4);
		numberTipOne = (TextView) findViewById(R.id.tv_number_tip1);
		numberTipTwo = (TextView) findViewById(R.id.tv_number_tip2);
		numberTipThree = (TextView) findViewById(R.id.tv_number_tip3);
		getCodeButton = (ImageView) findViewById(R.id.btn_get_code);
	}

	@Override
	public void initData() {
		// Resets the cached text on every initData call, so no value carries over from an earlier
		// load of this screen.
		cachedText = null;
	}

	String cachedText;


	private void requestCode() {
		showToast("");
		// The activity is passed twice along with toastHelper, so the callback can reach both this
		// screen and its toast helper when the response arrives.
		DeviceTimeTokenRequest request = new DeviceTimeTokenRequest(new EngineerAreaCallback(this, this, toastHelper));
        RequestManager.getInstance().execute(request);
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		getCodeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the code button do anything; any other id falls through to the
		// base handler alone.
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(this);
			break;
		case R.id.btn_get_code:
			requestCode();
			break;
		default:
			break;
		}
		// Runs after every branch, including after the activity has been asked to finish.
		super.onClick(v);
	}

}
