package com.mireno.game.my.activity;

import java.util.List;

/**
 * @ClassName: MyMessageMoreAppendTask
 * @Description: 刷新下一页我的消息列表
 */
class MyMessageMoreAppendTask implements Runnable{
	
	final MyMessageMoreTask parent;

	MyMessageMoreAppendTask(MyMessageMoreTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		List messages = parent.result.getItems();
		// A full page suggests more, but the total decides: with totalCount 25, pageSize 10 and
		// pageNumber 3, 25 is at most 30, so there is no more.
		parent.owner.activity.hasMore = (messages.size() == parent.owner.activity.pageSize);
		
		if (parent.owner.activity.totalCount <= (parent.owner.activity.pageSize * parent.owner.activity.pageNumber)) {
			parent.owner.activity.hasMore = false;
		}
		
		if (messages.size() != 0) {
			parent.owner.activity.messages.addAll(messages);
			parent.owner.activity.adapter.notifyDataSetChanged();
		}
	}

}
