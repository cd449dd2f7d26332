/*
 * Lets the user type a bullet-comment message for one device and send it. The device number comes
 * from the intent, and SendBarrageTextWatcher keeps the character counter current through
 * updateCount. The send button checks the trimmed text before sendBarrage builds the request, and
 * onSendSuccess clears the input and shows the returned message.
 */
package com.mireno.game.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import app.api.SendBarrageRequest;
import app.ui.dialog.AppUtil;
import app.ui.popup.MessagePopup;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

/**
 * 说明：发送弹幕界面
 */
public class SendBarrageActivity extends BaseActivity{
    
	private BasicActionBar actionBar;
	EditText barrageInput;
	private TextView numberText;
	LinearLayout sendLayout;
	private String barrageText;
	private String deviceNo;

	/**
	 * Static forwarding helper so code outside this class can reach updateCount.
	 */
	static void access$3400(SendBarrageActivity activity, int i) {
		activity.updateCount(i);
	}
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_send_barrage);
		actionBar = (BasicActionBar)findViewById(R.id.basic_actionbar);
		barrageInput = (EditText)findViewById(R.id.edit_barrage);
		numberText = (TextView)findViewById(R.id.tv_sig_number);
		sendLayout = (LinearLayout)findViewById(R.id.ll_send);
	}

	@Override
	public void initData() {
		deviceNo = getIntent().getStringExtra("deviceNo");
		// The counter shows zero before anything is typed.
		updateCount(0);
		barrageInput.addTextChangedListener(new SendBarrageTextWatcher(this));
	}
	
	/**  
	* 更新输入框上的字符个数 
	*/
	void updateCount(int length) {
		// The length is put into a format string resource, so that string has to take one integer
		// argument.
		String countFormat = AppUtil.getAppResources().getString(R.string.game_nomal_barrage_number);
		numberText.setText(String.format(countFormat, length));
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		sendLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_send:
				// The text is trimmed before the check, so input made only of spaces counts as
				// empty. It shows the toast and no request is made.
				barrageText = barrageInput.getText().toString().trim();
				if (StringUtil.isEmptyOrNull(barrageText)) {
					showToastAsync("弹幕不能为空！");
					return;
				} else {
					sendBarrage();
				}
				break;
			case R.id.back_btn:
				BasicActionBar.finishActivitySafely(this);
				break;
		}
		super.onClick(v);
	}
	
	/**  
	* 发送弹幕 
	*/
	private void sendBarrage() {
		showToast("");
		SendBarrageRequest request = new SendBarrageRequest(new SendBarrageRequestCallback(this,this, toastHelper), deviceNo, barrageText);
		// The request is always built, but it is only executed when a device number exists.
		// Without one nothing is sent.
		if (!StringUtil.isEmptyOrNull(deviceNo)) {
			RequestManager.getInstance().execute(request);
		}
	}
	
	final void onSendSuccess(String message) {
		// The input and the counter are both reset to zero before the popup shows the message.
		barrageInput.setText("");
		updateCount(0);
		new MessagePopup(this,message).show();
	}
}
