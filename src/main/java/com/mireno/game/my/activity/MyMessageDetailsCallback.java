/*
 * HTTP callback for the message read-state request. A success reply posts a MyMessageDetailsTask
 * to the main handler. Errors use HttpCallback's inherited onError.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: MyMessageDetailsCallback
 * @Description: 我的消息详情阅读状态回调函数
 */
class MyMessageDetailsCallback  extends HttpCallback{
	
	final MyMessageDetailsActivity activity;
	
	MyMessageDetailsCallback(MyMessageDetailsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		GameApplication.getMainHandler().post(new MyMessageDetailsTask(this));
	}

}
