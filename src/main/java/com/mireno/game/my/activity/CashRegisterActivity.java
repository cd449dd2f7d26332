/*
 * Shows a paged history list with pull-to-refresh and separate loading, no-data and no-network
 * views. loadFirstPage resets pageIndex to 1 and requests pageSize rows with
 * CashRegisterListCallback. loadNextPage requests the current pageIndex with
 * CashRegisterMoreCallback. showPageState lets other classes switch the visible views through
 * showState. The paging fields are package-private, so the callback and listener classes in this
 * package can read and change them.
 */
package com.mireno.game.my.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.CashHistoryItem;
import app.api.PacketDetailRequest;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CashRegisterActivity 
 * @Description: 币登记历史列表
 */
public class CashRegisterActivity extends BaseActivity{

	private LinearLayout contentLayout;
	private BasicActionBar actionBar;
	/**@Fields pagerLayout : LinearLayout*/
	private LinearLayout pagerLayout;
	/**@Fields nowifiLayout : LinearLayout*/
	private LinearLayout nowifiLayout;
	/**@Fields loadingLayout : LinearLayout*/
	private LinearLayout loadingLayout;
	/**@Fields nodataLayout : LinearLayout*/
	private LinearLayout nodataLayout;
	/**@Fields freshText : TextView*/
	private TextView freshText;
	/**@Fields cashSuccessLayout : LinearLayout*/
	private LinearLayout cashSuccessLayout;
	/**@Fields listView : RefreshListView*/
	RefreshListView listView;
	/**@Fields footer : LoadMoreView*/
	LoadMoreView footer;
	/**@Fields pagedAdapter : PagedAdapter*/
	PagedAdapter pagedAdapter;
	/**@Fields totalCount : int*/
	int totalCount;
	/**@Fields items : List*/
	List items = new ArrayList();
	/**@Fields pageSize : int*/
	public int pageSize =20;
	/**@Fields pageIndex : int*/
	public int pageIndex = 1;
	/**@Fields hasMore : boolean*/
	boolean hasMore = true;
	
	/**
	 * 供回调类切换页面状态
	 */
	static void showPageState(CashRegisterActivity activity, int pageType) {
		activity.showState(pageType);
	}
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_cash_register);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
		nowifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
		nodataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
		((TextView)findViewById(R.id.tv_simple_tishi)).setText(getResources().getString(R.string.game_nomal_no_can_history_cash));
		((ImageView)findViewById(R.id.iv_no_data)).setImageResource(R.mipmap.default_w_play);
		freshText = (TextView) findViewById(R.id.tv_simple_fresh);
		cashSuccessLayout = (LinearLayout) findViewById(R.id.ll_cash_success);
		listView = (RefreshListView) findViewById(R.id.rlv_cash_register);
	}

	@Override
	public void initData() {
		loadFirstPage();
		// The refresh and scroll listeners are attached after the first request is sent. Each
		// listener is given this activity so it can call back into it.
		listView.setOnRefreshListener(new CashRegisterRefreshListener(this));
		listView.setOnScrollListener(new CashRegisterScrollListener(this));
	}
	
	/**
	 * 第一次加载
	 */
	final void loadFirstPage() {
		// Resetting pageIndex first means a refresh or retry always starts again from page 1,
		// whatever page loading had reached.
		pageIndex = 1;
		PacketDetailRequest request = new PacketDetailRequest(new CashRegisterListCallback(CashRegisterActivity.this,this, toastHelper),pageIndex,pageSize);
		RequestManager.getInstance().execute(request);
	}
	
	/**
	 * 设置加载更多的重试监听并重置状态
	 */
	final void setupFooter(){
		// footer stays null until it is set elsewhere. Before that this call does nothing.
		if(footer != null){
			footer.getRetryContainer().setOnClickListener(new CashRegisterClickListener(this));
			// The load-more footer is reset to state 1, and its retry area is wired to
			// CashRegisterClickListener.
			footer.showState(Integer.valueOf(LoadMoreView.STATE_RETRY),0);
		}
	}
	
	/**
	 * 分页加载数据
	 * @Title: loadNextPage 
	 * @Description:
	 */
	final void loadNextPage() {
		// pageIndex is sent as it stands and nothing here advances it, so the caller has to move
		// it on before each call to get a new page.
		PacketDetailRequest request = new PacketDetailRequest(new CashRegisterMoreCallback(CashRegisterActivity.this,this, toastHelper),pageIndex,pageSize);
		RequestManager.getInstance().execute(request);
	}
	
	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		freshText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			CashRegisterActivity.this.finish();
			break;
		case R.id.tv_simple_fresh:
			// The retry shows the loading view and hides the no-network view before reloading, so
			// progress is visible while page 1 is fetched.
			loadingLayout.setVisibility(View.VISIBLE);
			nowifiLayout.setVisibility(View.GONE);
			loadFirstPage();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * 控制页面展示
	 * @param pageType
	 */
	void showState(int pageType){
		// Each handled state calls onRefreshComplete so the pull-to-refresh header stops. Values
		// other than 0, 1 and 2 leave every view unchanged.
		switch (pageType) {
		case 0:
			listView.onRefreshComplete();
			// States 0 and 2 each hide the loading view and the other's view, so only one of
			// no-data or no-network is visible.
			nowifiLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			nodataLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			// State 1 hides pagerLayout and shows cashSuccessLayout. States 0 and 2 leave
			// pagerLayout as it is and only swap the views listed in their cases.
			pagerLayout.setVisibility(View.GONE);
			cashSuccessLayout.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			break;
		case 2:
			listView.onRefreshComplete();
			nodataLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			nowifiLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * @ClassName: PagedAdapter 
	 * @Description: 币登记历史分页适配器
	 */
	class PagedAdapter extends LoadMoreAdapter {
	    /**
	     * This is kept as a separate field because createItemHolder hands this same list to each
	     * new CashHistoryItem.
	     */
	    private List items;

	    public PagedAdapter(List items, AbsListView absListView) {
	      super(items, absListView);
	      this.items = items;
	    }

		@Override
		public BindableHolder createItemHolder() {
			return new CashHistoryItem(items);
		}

		@Override
		public boolean hasMore() {
			// This returns true no matter how many rows have loaded, and it is independent of the
			// activity's hasMore field.
			return true;
		}
	  }
	
}
