/*
 * Retries loading from the list footer. It shows the loading state, then calls loadFirstPage when
 * pageIndex is 1 and loadNextPage otherwise, without changing pageIndex, unlike the scroll
 * listener.
 */
package com.mireno.game.my.activity;

import android.view.View;

import loadmore.LoadMoreView;

class CashRegisterClickListener implements View.OnClickListener {

	final CashRegisterActivity activity;

	CashRegisterClickListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		if(this.activity.pageIndex==1){
			this.activity.loadFirstPage();
		}else{
			this.activity.loadNextPage();
		}
	}
	
}
