/*
 * Pages through the user's exchange records in a pull-to-refresh list. loadRecords resets to page
 * 1 and sends a MineExchangeLogRequest handled by ExChangeRecordLoadCallback. loadNextPage sends
 * the same request for the current pageNumber, handled by ExChangeRecordMoreCallback. showState
 * switches the view among three states: empty (0), loaded (1) and no network (2). The refresh and
 * scroll listeners hold this activity, and the callbacks and listeners rely on the package-visible
 * fields: records, listAdapter, footer, hasMoreData, pageNumber.
 */
package com.mireno.game.my.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import app.api2.MineExchangeLogRequest;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import loadmore.LoadMoreView;
import items.ExchangeRecordItem;

import java.util.ArrayList;
import java.util.List;

public class ExChangeRecordActivity extends BaseActivity {
	private BasicActionBar actionBar;
	private LinearLayout pageEmptyLayout;
	private LinearLayout noDataLayout;
	private LinearLayout loadingLayout;
	private LinearLayout noWifiLayout;
	private TextView lookFreshTextView;
	private LoadingView loadingView;
	private LinearLayout successLayout;
	RefreshListView recordList;
	ExchangeRecordAdapter listAdapter;
	int recordCount;
	/**
	 * Raw list shared with the adapter as its backing data.
	 */
	List records = new ArrayList<>();
	/**
	 * Each request asks for at most this many records.
	 */
	public int pageSize = 10;
	/**
	 * One-based page index sent with every request.
	 */
	public int pageNumber = 1;
	@Override
	public void initView() {
		setContentView(R.layout.activity_exchange_record);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		pageEmptyLayout = (LinearLayout) findViewById(R.id.ll_page_empty_view_notitle);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata_notitle);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);
		noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
		lookFreshTextView = (TextView) findViewById(R.id.tv_check_fresh_notitle);
		ImageView imgDefalt = (ImageView) findViewById(R.id.iv_nodata_icon_notitle);
		imgDefalt.setImageResource(R.mipmap.defalt_heart);
		TextView tvTishi  = (TextView) findViewById(R.id.tv_nodata_tishi);
		tvTishi.setText(getResources().getString(R.string.game_nomal_exchange_record_tip));
		loadingView = (LoadingView) findViewById(R.id.loading_data);
		successLayout = (LinearLayout) findViewById(R.id.ll_success);
		recordList = (RefreshListView) findViewById(R.id.lv_rlv);
		
	}

	@Override
	public void initData() {
		loadRecords();
		// Pull-to-refresh and scroll handling live in separate listener classes that call back
		// into this activity.
		recordList.setOnRefreshListener(new ExChangeRefreshListener(this));
		recordList.setOnScrollListener(new ExChangeScrollListener(this));
		// Has no effect while the list has no adapter; setListViewHeight only resizes when one is
		// set.
		setListViewHeight(recordList);
	}

	final void loadRecords() {
		// Starts the loading animation before the request; showState stops it in every handled
		// state.
		loadingView.setOpenLoadingAnimation();
		// A fresh load always restarts paging from the first page, whatever page was reached
		// before.
		pageNumber = 1;
		MineExchangeLogRequest request = new MineExchangeLogRequest(
				new ExChangeRecordLoadCallback(this, this), pageNumber,
				pageSize);
        RequestManager.getInstance().execute(request);;
	}
	LoadMoreView footer;
	/**
	 * Does nothing until footer is set. Once set, it wires the retry view to a click
	 * listener and shows state 1.
	 */
	final void bindResultsView() {
		if (footer != null) {
			footer.getRetryContainer().setOnClickListener(new ExChangeRecordClickListener(this));
			footer.showState(Integer.valueOf(LoadMoreView.STATE_RETRY), 0);
		}
	}

	/**
	 * Starts true and is not read or changed by the methods here.
	 */
	boolean hasMoreData = true;
	final void loadNextPage() {
		// Reuses pageNumber as it stands, so it must already point at the page wanted when this is
		// called.
		MineExchangeLogRequest request = new MineExchangeLogRequest(
				new ExChangeRecordMoreCallback(this, this), pageNumber,
				pageSize);
        RequestManager.getInstance().execute(request);;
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
			// Shows the loading layout and hides the no-network layout before refetching, so the
			// retry is visible at once.
			loadingLayout.setVisibility(View.VISIBLE);
			loadingView.setOpenLoadingAnimation();
			noWifiLayout.setVisibility(View.GONE);
			loadRecords();
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	void showState(int state) {
		switch (state) {
		// State 0 means no records: the empty container and its no-data view are shown, and the
		// success list is hidden.
		case 0:
			recordList.onRefreshComplete();
			successLayout.setVisibility(View.GONE);
			pageEmptyLayout.setVisibility(View.VISIBLE);
			noWifiLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			loadingView.setCloseLoadingAnimation();
			noDataLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			// State 1 hides the empty container and shows the list, leaving the visibility of the
			// no-data, loading and no-network layouts unchanged.
			pageEmptyLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
			loadingView.setCloseLoadingAnimation();
			recordList.onRefreshComplete();
			break;
		case 2:
			// State 2 shows the no-network view and leaves the empty container and success list as
			// they were.
			recordList.onRefreshComplete();
			noDataLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			loadingView.setCloseLoadingAnimation();
			noWifiLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	class ExchangeRecordAdapter extends LoadMoreAdapter {

		public ExchangeRecordAdapter(List objects, AbsListView listView) {
			super(objects, listView);
		}

		@Override
		public BindableHolder createItemHolder() {
			return new ExchangeRecordItem();
		}

		@Override
		public boolean hasMore() {
			// Reports more data for every call, so the adapter's load-more footer is never turned
			// off from here.
			return true;
		}
	}
	/**
	 * 动态设置listview的高度
	 * 
	 * @param listView
	 */
	public void setListViewHeight(ListView listView) {
		// Measures each row with unspecified specs and sums the heights, adding one divider
		// between each pair of rows. For example, 3 rows of 100 px with a 2 px divider give 300 +
		// 2 × 2 = 304 px.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			int size = listAdapter.getCount();
			for (int i = 0; i < size; i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * (size - 1));
			listView.setLayoutParams(params);
		}
	}

}
