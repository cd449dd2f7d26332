/*
 * Runnable that checks a later message page. A null or empty item list is ignored. Otherwise a
 * MyMessageMoreAppendTask is posted to the main handler to append the items.
 */
package com.mireno.game.my.activity;

import com.mireno.game.GameApplication;

import app.model4.GroupListHolder;

/**
 * @ClassName: MyMessageMoreTask
 * @Description: 加载下一页我的消息成功后的业务处理
 */
class MyMessageMoreTask implements Runnable{
	
	final MyMessageMoreCallback owner;
	final GroupListHolder result;
	
	MyMessageMoreTask(MyMessageMoreCallback owner, GroupListHolder result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
        // An empty page leaves hasMore with its earlier value.
        if (result.getItems() == null || result.getItems().size() == 0) {
        					            	
        } else {
        	GameApplication.getMainHandler().post(new MyMessageMoreAppendTask(this));
        }
	}

}
