/*
 * Screen for the online exchange mode of a single store. initData reads the ExchageGiftsBean
 * extra, shows its title and a coupon count of zero. Gifts are requested through
 * GiftsInStoreRequest on every resume with a logged-in user, on a tap of the refresh text, and
 * when message-bus value 45 arrives. OnLineGiftsCallback stores the result in giftList and handles
 * failures. The activity joins MessageBus in initView and leaves it in onDestroy.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.exchange.OnlineExchangeViewHolder;
import app.exchange.api.GiftsInStoreRequest;
import app.login.LoginUtils;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.views.LoadingView;
import com.cyneno.RequestManager;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

import java.util.List;

/**
 * 在线兑换
 *
 */
public class OnLineExchangeActivity extends BaseActivity implements EventListener {
	private BasicActionBar actionBar;
	private TextView ticketText;
	private TextView freshText;
	ListView  listView;
	/**
	 * Filled by OnLineGiftsCallback from the response before it posts its refresh task.
	 */
	List giftList;
	LinearLayout pagerLayout;
	LinearLayout noWifiLayout;
	LinearLayout loadingLayout;
	LinearLayout noDataLayout;
	LoadingView loadingView;
	/**
	 * Bean read from the intent; showCoupons changes this instance, and the item holders receive
	 * the same instance.
	 */
	private ExchageGiftsBean giftsBean;

	@Override
	public void initView() {
		// Paired with removeListener in onDestroy, so the bus drops this activity once it is
		// destroyed.
		MessageBus.getInstance().addListener(this);
		setContentView(R.layout.activity_on_line_exchange);

		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		// 找到没有网络的界面控件
		pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
		noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
		freshText = (TextView) findViewById(R.id.tv_simple_fresh);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
		loadingView = (LoadingView) findViewById(R.id.loading_data);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
		TextView textView = (TextView) findViewById(R.id.tv_simple_tishi);
		textView.setText(getResources().getString(R.string.game_nomal_rxchangepager));
		listView = (ListView) findViewById(R.id.lv_exchange);
		ticketText = (TextView) findViewById(R.id.tv_account_lipiao);
	}

	@Override
	public void initData() {
		// The intent must carry the bean under this key, because getTitle is called on it
		// immediately.
		giftsBean = (ExchageGiftsBean) this.getIntent().getSerializableExtra("ExchageGiftsBean");
		actionBar.setActionBarTitle(giftsBean.getTitle() + "");
		showCoupons(0);
	}

    //显示账户礼票
	void showCoupons(int coupons) {
		// Negative values are clamped before they are stored and shown; e.g. -3 displays 0 and 7
		// displays 7.
		if (coupons <= 0 ) coupons = 0;
		giftsBean.setCoupons(coupons);
		ticketText.setText(coupons + "");
	}

	/**
	 * 请求礼品网络数据
	 */
	@SuppressLint("WrongConstant")
	private void requestGifts() {
		loadingLayout.setVisibility(ListView.VISIBLE);
		loadingView.setOpenLoadingAnimation();

		// The activity is passed twice, once as the owner whose views the callback updates and
		// once as the Context that HttpCallback needs.
		GiftsInStoreRequest request = new GiftsInStoreRequest(new OnLineGiftsCallback(this,this,toastHelper), giftsBean.getStoreId(),giftsBean.getType());
		RequestManager.getInstance().execute(request);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Gifts reload on every resume, including a return from another screen, but only for a
		// logged-in user.
		if (LoginUtils.isLoggedIn()) {
			requestGifts();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageBus.getInstance().removeListener(this);
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			break;
			case R.id.tv_simple_fresh://刷新网络
				// Refresh swaps the no-network layout for the loading layout before it requests
				// again.
				pagerLayout.setVisibility(ListView.VISIBLE);
				noWifiLayout.setVisibility(ListView.GONE);
				loadingLayout.setVisibility(ListView.VISIBLE);
				requestGifts();
				break;
		}
		// The base onClick runs after the local cases for every click id.
		super.onClick(v);
	}

	@Override
	public void onEvent(ValueHolder holder) {
		switch (holder.getValue()) {
			// Value 45 triggers a reload, and every other value is ignored.
			case 45: {
				requestGifts();
			}
			break;

			default:
				break;
		}
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		freshText.setOnClickListener(this);

	}

	/**
	 * List adapter whose rows are OnlineExchangeViewHolder instances, each built with this
	 * activity and the shared giftsBean.
	 */
	public class OnLineGiftAdapter extends LoadMoreAdapter {


		OnLineGiftAdapter(List data, AbsListView viewGroup) {
			super(data, viewGroup);
		}

		@Override
		public BindableHolder createItemHolder() {
			return new OnlineExchangeViewHolder(OnLineExchangeActivity.this, giftsBean);
		}
	}
}
