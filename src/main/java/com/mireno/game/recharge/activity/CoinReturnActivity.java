/*
 * Loads the user's stuck coins with MyStuckCoinsRequest and sends a RollbackStackCoinsRequest when
 * the return button is tapped. The page holds several state layouts, and the retry button shows
 * the loading layout and repeats the list request. A confirmed return posts bus event 35, shows a
 * toast and closes the screen.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.cyneno.RequestManager;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import game.recharge.adapter.ReturnCoinHolder;
import game.recharge.request.MyStuckCoinsRequest;
import game.recharge.request.RollbackStackCoinsRequest;
import app.ui.dialog.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class CoinReturnActivity extends BaseActivity
{
	private int coinCount;
	ListView coinListView;
	CoinReturnAdapter adapter;
	List coinList = new ArrayList();
	LinearLayout emptyViewLayout,nowifiLayout,successLayout,nodataLayout,loadingLayout;
	LoadingView loadingView;
	private BasicActionBar actionBar;
	private TextView callbackCoinView;

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_coin_return);
		actionBar = (BasicActionBar)findViewById(R.id.basic_actionbar);
		emptyViewLayout = (LinearLayout)findViewById(R.id.ll_page_empty_view_notitle);
		loadingLayout = (LinearLayout)findViewById(R.id.ll_loading_notitle);
		nodataLayout = (LinearLayout)findViewById(R.id.ll_nodata_notitle);
		loadingView = (LoadingView)findViewById(R.id.loading_data);
		((TextView)findViewById(R.id.tv_nodata_tishi)).setText(AppUtil.getAppResources().getString(R.string.game_nomal_coinreturn));
		nowifiLayout = (LinearLayout)findViewById(R.id.ll_nowifi_notitle);
		((TextView)findViewById(R.id.tv_check_fresh_notitle)).setOnClickListener(this);
		successLayout = (LinearLayout)findViewById(R.id.ll_mycoin_return_success);
		coinListView = (ListView)findViewById(R.id.lv_return_coins);
		callbackCoinView = (TextView)findViewById(R.id.tv_callback_coin);
	}

	@Override
	public void initData()
	{
		// fixListViewHeight runs right after the request is sent, so it only resizes if an adapter
		// is already attached to the list.
		requestCoinList();
		
		fixListViewHeight(coinListView);
	}
	
	final void requestCoinList()
	{
		loadingView.setOpenLoadingAnimation();
		MyStuckCoinsRequest request = new MyStuckCoinsRequest(new CoinReturnCallback(this,this));
		RequestManager.getInstance().execute(request);
	}

	@Override
	public void initListener()
	{
		callbackCoinView.setOnClickListener(this);
		actionBar.setOnBackClickListener(this);
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_callback_coin:
				requestCallbackCoin();
				break;
				
			case R.id.back_btn:
				finish();
				break;
			
			// Retry swaps the nowifi layout for the loading one before asking for the list again.
			case R.id.tv_check_fresh_notitle:
				loadingLayout.setVisibility(View.VISIBLE);
				nowifiLayout.setVisibility(View.GONE);
				requestCoinList();
				break;
				
			default:
				break;
		}
		
		super.onClick(v);
	}
	
	// 请求退币
	private void requestCallbackCoin()
	{
		RollbackStackCoinsRequest request = new RollbackStackCoinsRequest(new CoinReturnSubmitCallback(this,this,toastHelper));
		RequestManager.getInstance().execute(request);
	}

	/**
	 * Binds the given list to coinListView and builds one ReturnCoinHolder per row.
	 */
	class CoinReturnAdapter extends LoadMoreAdapter
	{
		CoinReturnAdapter(List coinList)
		{
			super(coinList, coinListView);
		}

		@Override
		public BindableHolder createItemHolder()
		{
			return new ReturnCoinHolder();
		}
	}
	
	public void fixListViewHeight(ListView listView) 
	{
		//get  the listview's adapter
        ListAdapter listAdapter = listView.getAdapter();    
      // With no adapter there is nothing to measure, so the height is left unchanged.
      if(listAdapter == null) {
            // pre-condition    
           return ;
       }
         int totalHeight = 0;    
         for (int i = 0; i < listAdapter.getCount(); i++) 
         {
             View listItem = listAdapter.getView(i, null, listView);
              // 0 is the UNSPECIFIED measure spec, so each row reports its natural height.
              listItem.measure(0, 0);          // 计算子项View 的宽高 
             totalHeight += listItem.getMeasuredHeight();     // 统计所有子项的总高度
         }

         ViewGroup.LayoutParams params = listView.getLayoutParams();
         // Adds one divider between each pair of rows: 3 rows of 100 px with 2 px dividers give
         // 300 + 2 × 2 = 304. With no rows the divider term is negative, for example -2.
         params.height = totalHeight  + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); 
          listView.setLayoutParams(params);
    }

	final void onCallbackSuccess()
	{
		// Event 35 is posted before the toast and finish.
		MessageBus.getInstance().post(new ValueHolder(35));
		showToastAsync(AppUtil.getAppResources().getString(R.string.game_nomal_coinreturn4));
		finish();
	}
}
