/*
 * HTTP callback for later message pages. A success reply is posted as a MyMessageMoreTask, which
 * then schedules the append.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.model4.GroupListHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: MyMessageMoreCallback
 * @Description: 加载下一页我的消息回调函数
 */
class MyMessageMoreCallback  extends HttpCallback{
	
	final MyMessageActivity activity;
	
	MyMessageMoreCallback(MyMessageActivity activity, Context context, LoadingHelper helper) {
		super(context, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		GroupListHolder messageObject = (GroupListHolder)result;
		showMessages(messageObject);
	}
	
	public void showMessages(final GroupListHolder result) {
		GameApplication.getMainHandler().post(new MyMessageMoreTask(this, result));
	}
	
	@Override
	public void onError(int errorID, String error) {
		// Unlike the first-page callback, errors leave the view state alone. pageNumber is not
		// lowered here, so a retry click takes the loadNextPage path.
		activity.showToastAsync(error);
		activity.setupFooter();
	}
}
