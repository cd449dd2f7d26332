/*
 * HTTP callback for the message read-state update. Only a reply with error code 0 posts a
 * MyMessageRefreshTask. A non-zero code is dropped without a message, and transport errors show a
 * toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: MyMessageRefreshCallback
 * @Description: 我的消息阅读状态回调函数
 */
class MyMessageRefreshCallback extends HttpCallback{
	
	final MyMessageActivity activity;
	
	MyMessageRefreshCallback(MyMessageActivity activity, Context context, LoadingHelper helper) {
		super(context, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		if (result.getErrorCode() == 0) {
			GameApplication.getMainHandler().post(new MyMessageRefreshTask(this));
		}
	}
	
	@Override
	public void onError(int errorID, String error) {
		activity.showToastAsync(error);
	}

}
