/*
 * HTTP callback for the first page of messages. A success reply is cast to GroupListHolder and
 * posted to the main handler as a MyMessageLoadTask, which rebuilds the list.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.model4.GroupListHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: MyMessageLoadCallback
 * @Description: 查询我的消息回调函数
 */
class MyMessageLoadCallback extends HttpCallback{
	
	final MyMessageActivity activity;
	
	MyMessageLoadCallback(MyMessageActivity activity, Context context, LoadingHelper helper) {
		super(context, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		GroupListHolder messageObject = (GroupListHolder)result;
		showMessages(messageObject);
	}
	
	public void showMessages(final GroupListHolder result) {
		GameApplication.getMainHandler().post(new MyMessageLoadTask(this, result));
	}
	
	@Override
	public void onError(int errorID, String error) {
		// On error the activity shows a toast, calls setupFooter and switches to state 2. The list
		// contents are left as they were.
		activity.showToastAsync(error);
		activity.setupFooter();
		activity.showState(2);
	}

}
