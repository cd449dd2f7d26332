/*
 * Runnable that broadcasts a ValueHolder built with 13 on MessageBus. It reads nothing from its
 * owner callback.
 */
package com.mireno.game.my.activity;

import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * @ClassName: MyMessageDetailsTask
 * @Description: 我的消息详情阅读状态业务处理
 */
class MyMessageDetailsTask implements Runnable{
	
	final MyMessageDetailsCallback owner;

	MyMessageDetailsTask(MyMessageDetailsCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MessageBus.getInstance().post(new ValueHolder(13));
	}

}
