/*
 * Runnable that, after a read-state update succeeds, reloads the message list from page one and
 * broadcasts a ValueHolder built with 21 on MessageBus.
 */
package com.mireno.game.my.activity;

import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * @ClassName: MyMessageRefreshTask
 * @Description: 我的消息阅读状态业务处理
 */
class MyMessageRefreshTask implements Runnable{
	
	final MyMessageRefreshCallback owner;

	MyMessageRefreshTask(MyMessageRefreshCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadFirstPage();
		MessageBus.getInstance().post(new ValueHolder(21));
	}

}
