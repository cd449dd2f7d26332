package com.mireno.game.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.games.http.BannerListRequest;
import com.mireno.game.games.http.SpendHistoryRequest;
import com.mireno.game.games.http.bean.GameImageInfo;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.mireno.game.views.SlideShowViewPager;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.game.ui.GameCityViewHolder;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Comments 游戏城（附近门店）：顶部广告轮播，下面分页的门店列表
 */
public class GameCityFragment extends BaseFragment implements AbsListView.OnScrollListener {

	BasicActionBar actionBar;
	RefreshListView listView;
	SlideShowViewPager bannerPager;
	RelativeLayout viewPagerLayout;
	LinearLayout nearbyLayout;

	private LinearLayout successLayout;
	private LinearLayout emptyLayout;
	private LinearLayout noDataLayout;
	private LinearLayout loadingLayout;
	private LinearLayout noWifiLayout;
	private TextView refreshText;
	private LoadingView loadingView;

	List<GameImageInfo> bannerList = new ArrayList<GameImageInfo>();
	List gameList = new ArrayList();
	GameCityListAdapter listAdapter;
	LoadMoreView nearbyView;

	int pageSize = 20;
	int pageNumber = 1;
	/** Total store count of the last first-page answer. */
	int totalCount;
	/** True while another page can be requested. */
	boolean canLoadMore;
	/** List position of the last opened store, restored after a reload. */
	int currentIndex;
	/** Last measured height of the banner row, used to fade the action bar. */
	int bannerRowHeight;
	/** True once the banner request has answered; a refresh reloads banners only then. */
	boolean bannerRequestDone;
	boolean autoScroll;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mAppCompatTransparent));
		View localView = localInflater.inflate(R.layout.fragment_game_city, null);
		actionBar = localView.findViewById(R.id.basic_actionbar);
		actionBar.setBasicHideBackPre(true);
		actionBar.setActionBarTitle("");
		actionBar.setActionBarAlpha(0);
		listView = localView.findViewById(R.id.rlv_game_city);
		successLayout = localView.findViewById(R.id.ll_success);
		emptyLayout = localView.findViewById(R.id.ll_page_empty_view_notitle);
		noDataLayout = localView.findViewById(R.id.ll_nodata_notitle);
		loadingLayout = localView.findViewById(R.id.ll_loading_notitle);
		noWifiLayout = localView.findViewById(R.id.ll_nowifi_notitle);
		refreshText = localView.findViewById(R.id.tv_check_fresh_notitle);
		loadingView = localView.findViewById(R.id.loading_data);

		// The banner row is the list's second header, after the pull-to-refresh header, so list
		// position 2 is the first store.
		View headerView = localInflater.inflate(R.layout.layout_game_city_header, null);
		bannerPager = headerView.findViewById(R.id.vp_game_city_banner);
		viewPagerLayout = headerView.findViewById(R.id.rl_game_city_banner);
		nearbyLayout = headerView.findViewById(R.id.ll_game_city_nearby);
		listView.addHeaderView(headerView);
		// Replaced by the list adapter's footer once stores arrive.
		nearbyView = new LoadMoreView();
		return localView;
	}

	@Override
	protected void initData() {
		listView.setOnRefreshListener(new GameCityRefreshListener(this));
		// A list takes one scroll listener: this fragment hands each event to both helpers.
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new GameCityItemClickListener(this));
		refreshText.setOnClickListener(new GameCityRefreshClickListener(this));
		// The tab needs a logged-in user; a fragment made ahead while logged out loads nothing.
		if (LoginUtils.isLoggedIn()) {
			loadFirstPage();
			loadBanners();
		}
	}

	/**
	 * Runs when the tab is shown: an empty list is loaded again.
	 */
	@Override
	public void initListener() {
		if (listView != null && LoginUtils.isLoggedIn() && gameList.size() == 0) {
			loadFirstPage();
			loadBanners();
		}
	}

	private final GameCityScrollListener titleScrollListener = new GameCityScrollListener(this);
	private final GameCityLoadMoreListener loadMoreListener = new GameCityLoadMoreListener(this);

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		titleScrollListener.onScrollStateChanged(view, scrollState);
		loadMoreListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		titleScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		loadMoreListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerPager.stopAutoPlay();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (autoScroll) {
			bannerPager.startAutoPlay();
		}
	}

	final void loadFirstPage() {
		loadingView.setOpenLoadingAnimation();
		pageNumber = 1;
		SpendHistoryRequest request = new SpendHistoryRequest(new GameCityDataCallback(this, AppUtil.getAppContext()), pageSize, pageNumber);
		RequestManager.getInstance().execute(request);
	}

	final void loadNextPage() {
		// pageNumber is advanced by the caller before this call.
		SpendHistoryRequest request = new SpendHistoryRequest(new GameCityMoreCallback(this, AppUtil.getAppContext()), pageSize, pageNumber);
		RequestManager.getInstance().execute(request);
	}

	final void loadBanners() {
		BannerListRequest request = new BannerListRequest(new GameCityListCallback(this, AppUtil.getAppContext()));
		RequestManager.getInstance().execute(request);
	}

	/**
	 * Shows the retry footer, whose click reloads the page that failed.
	 */
	final void setupNearbyView() {
		nearbyView.getRetryContainer().setOnClickListener(new GameCityRefreshClickListener(this));
		nearbyView.showState(LoadMoreView.STATE_RETRY, 0);
	}

	/**
	 * 0 无数据，1 成功，2 无网络
	 */
	@SuppressLint("WrongConstant")
	final void showState(int state) {
		switch (state) {
			case 0:
				listView.onRefreshComplete();
				noWifiLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				loadingView.setCloseLoadingAnimation();
				noDataLayout.setVisibility(View.VISIBLE);
				break;
			case 1:
				emptyLayout.setVisibility(View.GONE);
				successLayout.setVisibility(View.VISIBLE);
				loadingView.setCloseLoadingAnimation();
				listView.onRefreshComplete();
				break;
			case 2:
				listView.onRefreshComplete();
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
	 * Store rows with a footer that shows loading, retry or the end of the list.
	 */
	class GameCityListAdapter extends LoadMoreAdapter {

		GameCityListAdapter(List dataset, AbsListView view) {
			super(dataset, view);
		}

		/**
		 * Set when the first page holds every store: the footer then shows the end of the list
		 * instead of the loading row, as the exchange-record list does.
		 */
		void setLoadMoreEnabled(boolean enabled) {
			setLoading(enabled);
		}

		@Override
		public boolean hasMore() {
			return true;
		}

		LoadMoreView createNearbyView() {
			return getFooterLoader();
		}

		@Override
		public BindableHolder createItemHolder() {
			return new GameCityViewHolder();
		}
	}

	/**
	 * Banner pages; the count is the banner count times 1,000,000 so the pager seems endless.
	 */
	class SlideShowAdapter extends PagerAdapter {

		final GameCityFragment fragment = GameCityFragment.this;

		@Override
		public int getCount() {
			return (bannerList == null || bannerList.size() == 0) ? 0 : bannerList.size() * 1000000;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = View.inflate(getActivity(), R.layout.layout_slide_show_iamge, null);
			ImageView bannerImage = (ImageView) view.findViewById(R.id.image_view);
			bannerImage.setOnClickListener(new GameCityBannerClickListener(this, position));
			String imageUrl = bannerList.get(position % bannerList.size()).getBanner_picture();
			if (!StringUtil.isEmptyOrNull(imageUrl)) {
				com.bumptech.glide.Glide.with(GameCityFragment.this)
						.load(imageUrl)
						.centerCrop()
						.placeholder(R.mipmap.small_bus_detail_nomal_bg)
						.error(R.mipmap.small_dwds_erroe_icon)
						.into(bannerImage);
			} else {
				bannerImage.setImageResource(R.mipmap.small_bus_detail_nomal_bg);
			}
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
