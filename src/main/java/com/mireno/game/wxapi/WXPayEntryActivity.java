/*
 * Activity that receives WeChat pay results. The session built in initView is given the starting
 * intent and each later intent, and it calls back onResp. For a pay response, the error code picks
 * a toast. A success also logs a recharge event and posts ValueHolder(22) on the message bus. The
 * activity then finishes whatever the result.
 */
package com.mireno.game.wxapi;

import android.content.Intent;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;

import app.ui.dialog.LogUtil;

import eventbus.MessageBus;
import eventbus.ValueHolder;

import com.cyneno.umeng.UmengAnalytics;

import wxmodel.WxRequest;
import wxmodel.WxResponse;

import wxsdk.WxCartCallback;
import wxapi.WxCartFactory;
import wxapi.WxCartSession;

public class WXPayEntryActivity extends BaseActivity implements WxCartCallback {
	private static final String appId = "YOUR_WECHAT_APP_ID";
	private WxCartSession api;

	@Override
	public void initView() {
		api = WxCartFactory.create(this, appId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for the reused activity, and handleIntent uses the api
		// set in initView, so initView must have run first.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(WxRequest req) {
	}

	@Override
	public void onResp(WxResponse resp) {
		LogUtil.e("onPayFinish, errCode = " + resp.errCode);
		// type 5 is a WeChat pay response
		if (resp.getType() == 5) {

			switch (resp.errCode) {
				case 0:
					showToastRes(R.string.fire_alipay_pay_success);
					// 发送充值结果
					UmengAnalytics.onEvent(this, "recharge_success");
					MessageBus.getInstance().post(new ValueHolder(22));
					break;
				case -2:
					showToastRes(R.string.wxcart_user_cancel);
					break;
				case -1:
					showToastRes(R.string.fire_alipay_pay_fail);
					break;
				default:
					showToastRes(R.string.fire_alipay_pay_in_confirm);
					break;
			}
		}
		finish();
	}

}
