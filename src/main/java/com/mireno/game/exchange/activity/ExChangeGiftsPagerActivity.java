/*
 * Lists, page by page, the gifts exchanged at one store, whose storeId comes from the Intent.
 * initData sends the first request and then sets the pull-to-refresh and scroll listeners.
 * requestGifts and loadNextPage both send the current pageIndex but pass different callbacks.
 * viewStatus switches between the no-data, loaded and no-network layouts. The listener, callback
 * and adapter classes reach back into the activity through its package-visible fields and final
 * methods.
 */
package com.mireno.game.exchange.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.exchange.ExchangeHistoryViewHolder;
import app.exchange.api.ExchangeHistoryRequest;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店兑换历史：分页列出在该门店兑换过的礼品
 */
public class ExChangeGiftsPagerActivity extends BaseActivity {
	private BasicActionBar actionBar;
	private LinearLayout pageEmptyLayout;
	private LinearLayout noDataLayout;
	private LinearLayout loadingLayout;
	private LinearLayout noWifiLayout;
	private TextView lookFreshTextView;
	private LoadingView loadingView;
	private LinearLayout successLayout;
	RefreshListView refreshListView;
	GiftsAdapter adapter;
	LoadMoreView footer;
	/**
	 * Package-visible, like the fields below it, so the listener and callback classes in this
	 * package can read and change it.
	 */
	List dataList = new ArrayList();
	/** Total item count of the last first-page answer. */
	int totalCount;
	/**
	 * Read by GiftsAdapter.hasMore and false until something sets it.
	 */
	boolean hasMore;
	/**
	 * Becomes 0 when the Intent has no storeId extra, and that 0 is then sent with every request.
	 */
	int storeId;
	public int pageSize = 10;
	/**
	 * Pages count from 1; refresh sets this back to 1.
	 */
	public int pageIndex = 1;

	@Override
	public void initView() {
		setContentView(R.layout.activity_exchange_gifts_pager);
		storeId = getIntent().getIntExtra("storeId", 0);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		actionBar.setActionBarTitle(getResources().getString(R.string.game_nomal_exchange_history));
		pageEmptyLayout = (LinearLayout) findViewById(R.id.ll_page_empty_view_notitle);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata_notitle);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);
		noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
		lookFreshTextView = (TextView) findViewById(R.id.tv_check_fresh_notitle);
		ImageView imgDefalt = (ImageView) findViewById(R.id.iv_nodata_icon_notitle);
		imgDefalt.setImageResource(R.mipmap.defalt_heart);
		TextView tvTishi = (TextView) findViewById(R.id.tv_nodata_tishi);
		tvTishi.setText(getResources().getString(R.string.game_nomal_exchange_record_tip));
		loadingView = (LoadingView) findViewById(R.id.loading_data);
		successLayout = (LinearLayout) findViewById(R.id.ll_success);
		refreshListView = (RefreshListView) findViewById(R.id.lv_rlv);
	}

	@Override
	public void initData() {
		// The first request is sent before the refresh and scroll listeners are set.
		requestGifts();
		refreshListView.setOnRefreshListener(new GiftsRefreshListener(this));
		refreshListView.setOnScrollListener(new GiftsScrollListener(this));
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		lookFreshTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(this);
			break;
		case R.id.tv_check_fresh_notitle:
			// Retrying from the no-network view shows the loading layout and hides the no-network
			// one before the reload.
			loadingLayout.setVisibility(View.VISIBLE);
			loadingView.setOpenLoadingAnimation();
			noWifiLayout.setVisibility(View.GONE);
			refresh();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * Pull-to-refresh and retry start again from the first page.
	 */
	final void refresh() {
		// Only pageIndex is reset; hasMore, totalCount and dataList are left unchanged here.
		pageIndex = 1;
		requestGifts();
	}

	/**
	 * Requests whatever pageIndex holds with the first-page callback, which replaces the list.
	 */
	final void requestGifts() {
		// Starts the loading animation on every call, pull-to-refresh included; each case of
		// viewStatus stops it.
		loadingView.setOpenLoadingAnimation();
		ExchangeHistoryRequest request = new ExchangeHistoryRequest(
				new GiftsHistoryCallback(this, this, toastHelper), storeId, pageSize, pageIndex);
		RequestManager.getInstance().execute(request);
	}

	/**
	 * Requests whatever pageIndex holds; the caller advances it.
	 */
	final void loadNextPage() {
		// Unlike requestGifts, this starts no loading animation.
		ExchangeHistoryRequest request = new ExchangeHistoryRequest(
				new GiftsPageCallback(this, this, toastHelper), storeId, pageSize, pageIndex);
		RequestManager.getInstance().execute(request);
	}

	/**
	 * Does nothing until the footer exists; then its retry view reloads and it shows state 1.
	 */
	final void initFooter() {
		if (footer != null) {
			// Each call sets a new GiftsRetryListener, which replaces any earlier listener on the
			// retry container.
			footer.getRetryContainer().setOnClickListener(new GiftsRetryListener(this));
			footer.showState(LoadMoreView.STATE_RETRY, 0);
		}
	}

	/**
	 * 0 无数据，1 成功，2 无网络
	 */
	final void viewStatus(int state) {
		// Every handled case ends the refresh and stops the loading animation. Cases 0 and 2 leave
		// successLayout and pageEmptyLayout unchanged, case 1 leaves the no-data, no-network and
		// loading layouts unchanged, and any other value does nothing.
		switch (state) {
		case 0:
			refreshListView.onRefreshComplete();
			noWifiLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			loadingView.setCloseLoadingAnimation();
			noDataLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			pageEmptyLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
			loadingView.setCloseLoadingAnimation();
			refreshListView.onRefreshComplete();
			break;
		case 2:
			refreshListView.onRefreshComplete();
			noDataLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			loadingView.setCloseLoadingAnimation();
			noWifiLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * hasMore reads the activity's field on each call, so a change to that field takes effect
	 * without building a new adapter.
	 */
	class GiftsAdapter extends LoadMoreAdapter {

		public GiftsAdapter(List objects, AbsListView listView) {
			super(objects, listView);
		}

		@Override
		public BindableHolder createItemHolder() {
			return new ExchangeHistoryViewHolder();
		}

		@Override
		public boolean hasMore() {
			return hasMore;
		}
	}
}
