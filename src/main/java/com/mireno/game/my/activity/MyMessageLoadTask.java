package com.mireno.game.my.activity;

import app.model4.GroupListHolder;

/**
 * @ClassName: MyMessageLoadTask
 * @Description: 查询我的消息成功后的业务处理
 */
class MyMessageLoadTask implements Runnable {
	
	final MyMessageLoadCallback owner;
	final GroupListHolder result;
	
	MyMessageLoadTask(MyMessageLoadCallback owner, GroupListHolder result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		owner.activity.messages.clear();
		if (owner.activity.adapter != null) {
			owner.activity.adapter.notifyDataSetChanged();
		}
		// The total count is kept in totalCount, which the append step compares against
		// pageSize*pageNumber. A count of zero shows empty state 0.
		owner.activity.totalCount = result.getCount();
		// 我的消息列表刷新状态显示
		if (owner.activity.totalCount == 0) {
			owner.activity.showState(0);
		} else {
			if (result.getItems() != null && result.getItems().size() != 0) {
				owner.activity.messages.addAll(result.getItems());
			}
			if (owner.activity.messages == null || owner.activity.messages.size() == 0) {
				owner.activity.showState(0);
			}else{
				owner.activity.showState(1);
				owner.activity.adapter = owner.activity.new MessageAdapter(owner.activity.messages);
				owner.activity.listView.setAdapter(owner.activity.adapter);
				
				// More exist only if the total exceeds one page, for example 12 with pageSize 10.
				// A non-zero count with no items shows empty state 0.
				if (owner.activity.totalCount > owner.activity.pageSize) {
					owner.activity.hasMore = true;
				} else {
					owner.activity.adapter.setLoading(true);
					owner.activity.hasMore = false;
				}
				
				owner.activity.footer = owner.activity.adapter.getFooterLoader();
			}
		}
	}

}
