/*
 * Shows whether the signed-in user has a phone number, a third-party account and a password set,
 * and sends each row to the screen that binds, changes or sets it. requestAccountInfo runs
 * UserInfoTask, and applyAccountInfo lets other classes in the package hand the resulting
 * PlatformConfig to updateUi. updateUi sets phoneBound, wechatBound and pwdSet, and onClick reads
 * those flags to pick a destination. The activity joins MessageBus in initView and leaves it in
 * onDestroy, and events 26 and 28 make it fetch the account info again.
 */
package com.mireno.game.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.PlatformConfig;
import app.api.BindThirdAccountRequest;
import app.login.LoginUtils;
import app.login.UserInfoTask;
import app.ui.dialog.AppUtil;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.activity.BindMobileActivity;
import com.mireno.game.home.activity.BindWeChatActivity;
import com.mireno.game.home.activity.ChangeBindMobileActivity;
import com.mireno.game.home.activity.ModifyPasswordActivity;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import session.UserSession;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * @ClassName: AccountsSecurityActivity 
 * @Description: 账户安全
 */
public class AccountsSecurityActivity extends BaseActivity implements EventListener{

	private BasicActionBar actionBar;
	/**@Fields bindPhoneLayout : RelativeLayout*/
	private RelativeLayout bindPhoneLayout;
	/**@Fields bindWeChatLayout : RelativeLayout*/
	private RelativeLayout bindWeChatLayout;
	/**@Fields changePwdLayout : RelativeLayout*/
	private RelativeLayout changePwdLayout;
	/**@Fields setPwdText : TextView*/
	private TextView setPwdText;
	/**@Fields userPhoneText : TextView*/
	private TextView userPhoneText;
	/**@Fields bindWeChatText : TextView*/
	TextView bindWeChatText;
	/**@Fields bindPhone : String*/
	private String bindPhone;
	/**@Fields phoneBound : boolean*/
	private boolean phoneBound = false;
	/**@Fields wechatBound : boolean*/
	boolean wechatBound = false;
	/**@Fields pwdSet : boolean*/
	private boolean pwdSet = false;
	
	/**
	 * 供回调类刷新界面
	 */
	static void applyAccountInfo(AccountsSecurityActivity activity, PlatformConfig data) {
		activity.updateUi(data);
	}
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_accounts_security);
		MessageBus.getInstance().addListener(this);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		bindPhoneLayout = (RelativeLayout) findViewById(R.id.rl_my_bind_phone);
		bindWeChatLayout = (RelativeLayout) findViewById(R.id.rl_my_bind_wcart);
		changePwdLayout = (RelativeLayout) findViewById(R.id.rl_my_chage_about);
		setPwdText = (TextView) findViewById(R.id.tv_set_pwd);
		userPhoneText = (TextView) findViewById(R.id.tv_user_phone);
		bindWeChatText = (TextView) findViewById(R.id.tv_bind_wecart);
	}

	@Override
	public void initData() {
		requestAccountInfo();
	}

	
	/**
	 * 
	 * @Title: requestAccountInfo 
	 * @Description: app-简略信息
	 */
	private void requestAccountInfo() {
		showToast("");
		// Each call builds a fresh UserInfoTask whose callback holds this activity and
		// toastHelper. onEvent calls it again, which refreshes every row.
		UserInfoTask task = new UserInfoTask(new AccountsSecurityCallback(AccountsSecurityActivity.this, this, toastHelper));
		RequestManager.getInstance().execute(task);
	}
	/**
	 * 
	 * @Title: updateUi 
	 * @Description: 刷新数据
	 * @param data
	 */
	void updateUi(PlatformConfig data){
		// getAppVersion is taken as the bound phone only when StringUtil.isPhoneNumber accepts it.
		// Any other value leaves phoneBound false and shows the go-to-bind prompt.
		if(StringUtil.isPhoneNumber(data.getAppVersion())){
			// bindPhone keeps the unmasked number, which onClick passes on as the bind_phone
			// extra. The view shows only the masked form.
			bindPhone = data.getAppVersion();
			userPhoneText.setText(AppUtil.maskPhone(data.getAppVersion()));
			userPhoneText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
			phoneBound = true;
		}else{
			userPhoneText.setText(AppUtil.maskPhone(getResources().getString(R.string.game_nomal_also_goto_bind)));
			userPhoneText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
			phoneBound = false;
		}
		// An empty or null channel id counts as no third-party account bound.
		if(StringUtil.isEmptyOrNull(data.getChannelId())){
			bindWeChatText.setText(getResources().getString(R.string.game_nomal_also_goto_bind));
			bindWeChatText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
			wechatBound = false;
		}else{
			bindWeChatText.setText(getResources().getString(R.string.game_nomal_also_bind));
			bindWeChatText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
			wechatBound = true;
		}
		/* 为0时提示去设置密码 */
		if(data.getSdkVersion() == 0){
			setPwdText.setText(getResources().getString(R.string.game_nomal_also_goto_set_pwd));
			setPwdText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
			pwdSet = false;
		}else{
			// This branch is reached for any non-zero getSdkVersion, negative values included, so
			// pwdSet becomes true for all of them.
			setPwdText.setText(getResources().getString(R.string.game_nomal_change_bind_phone));
			setPwdText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
			pwdSet = true;
		}
	}
	
	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		bindPhoneLayout.setOnClickListener(this);
		bindWeChatLayout.setOnClickListener(this);
		changePwdLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back_btn:
			AccountsSecurityActivity.this.finish();
			break;
		case R.id.rl_my_bind_phone:
			// The flags start false, so a tap before updateUi has run goes to BindMobileActivity
			// rather than ChangeBindMobileActivity.
			if(phoneBound){
				intent = new Intent(AccountsSecurityActivity.this,ChangeBindMobileActivity.class);
				intent.putExtra("bind_phone", bindPhone);
			}else{
				intent = new Intent(AccountsSecurityActivity.this,BindMobileActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.rl_my_chage_about:
			// The password row opens ModifyPasswordActivity whether or not pwdSet is true. pwdSet
			// only changes the row's label text.
			openActivityFrom(AccountsSecurityActivity.this,ModifyPasswordActivity.class);
			break;
		case R.id.rl_my_bind_wcart:
			if(wechatBound){
				openActivityFrom(AccountsSecurityActivity.this,BindWeChatActivity.class);
			}else{
				// With no account bound, the tap starts verification through startVerify, passing
				// 3 as it stands.
				startVerify(3,AccountsSecurityActivity.this);
			}
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * 绑定微信
	 */
	private void requestBindStatus() {
		
		// The id sent with the bind request is the platform user id that the sign-in stored as the
		// city. The 1 is passed to BindThirdAccountRequest as it stands.
		String thirdId = UserSession.getInstance().getCity();
		BindThirdAccountRequest bindThirdAccountRequest = new BindThirdAccountRequest(new AccountsSecurityCallback2(AccountsSecurityActivity.this, this, toastHelper), 1, thirdId);
		RequestManager.getInstance().execute(bindThirdAccountRequest);
	}
	
	/**
	 * 
	 * @Title: startVerify 
	 * @Description: 发起认证
	 */
	private void startVerify(int pos, Activity activity) {
		showToast("");
		LoginUtils.shareLogin(this,pos,activity,toastHelper,false);
	}
	/**
	 * 接收eventbus
	 */
	@Override
	public void onEvent(ValueHolder valueHolder) {
		switch (valueHolder.getValue()) {
		// Value 26 hides the loading indicator, then sends the bind request and re-reads the
		// account info.
		case 26:
			toastHelper.hideLoading();
			requestBindStatus();
			requestAccountInfo();
			break;
		case 28:
			// Value 28 only re-reads the account info.
			requestAccountInfo();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// initView added this activity to the shared MessageBus instance, so removing it here
		// stops deliveries to a destroyed activity.
		MessageBus.getInstance().removeListener(this);
	}

}
