/*
 * Two-tab record screen: two text tabs over a ViewPager, with an indicator line half the screen
 * wide beneath them. FragmentFactory.getCoinFragment supplies a page for each position. Swiping
 * moves the indicator by changing its left margin, and selecting a page recolors the tabs. Each
 * selection also registers a GameRecordFragmentRefreshListener carrying the selected position.
 * Tapping a tab sets the pager's current item.
 */
package com.mireno.game.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.nestedscrollview.NestedScrollViewViewPager;
import app.ui.dialog.AppUtil;
import app.ui.dialog.StatusBarUtil;
import fragments.FragmentFactory;

public class GameRecordActivity extends BaseActivity {
	
	private BasicActionBar actionBar;

	/**
	 * Read once when the activity is constructed; every indicator width and offset is derived from
	 * it.
	 */
	private int screenWidth = AppUtil.getScreenSize()[0];

	private TextView returnTicketTab;

	private TextView putCoinTab;

	private View indicatorLine;

	NestedScrollViewViewPager viewPager;

	/**
	 * Resolved at construction; the array's length of 2 sets the number of pages.
	 */
	private String[] tabTitles = {
			AppUtil.getAppResources().getString(R.string.game_nomal_return_ticket_record_tip),
			AppUtil.getAppResources().getString(R.string.game_nomal_put_coin_record_tip) };

	@Override
	public void setupWindowFlags() {
	}

	@Override
	public void initView() {
        // 改变状态栏颜色
		StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);
		setContentView(R.layout.activity_game_record);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		returnTicketTab = (TextView) findViewById(R.id.tv_return_ticket_record);
		putCoinTab = (TextView) findViewById(R.id.tv_put_coin_record);
		indicatorLine = findViewById(R.id.v_line);
		indicatorLine.setBackgroundColor(getResources().getColor(
				R.color.dwds_color_btnfont_check));
		viewPager = (NestedScrollViewViewPager) findViewById(R.id.vp_log_record);
	}

	@Override
	public void initData() {
		// Places the indicator under the first tab before any scrolling happens.
		moveIndicator(0);
		// The adapter is created only once, even if initData runs again.
		if (pagerAdapter == null) {
			pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
		}
		TabPageChangeListener listener = new TabPageChangeListener();
		viewPager.setOnPageChangeListener(listener);
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
				new GameRecordPageSelectListener(this, listener));
	}

	class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Half the width is an int division, then scaled by page and fraction. With
			// screenWidth 1080, position 0 at offset 0.5 gives 270, and position 1 at offset 0
			// gives 540.
			double offset = screenWidth / 2 * position + positionOffset
					* (screenWidth / 2);
			moveIndicator(offset);
		}

		@Override
		public void onPageSelected(int position) {
			updateTabColors(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * 变换标签颜色
	 * 
	 * @param position
	 */
	private void updateTabColors(int position) {
		switch (position) {
		case 0:
			returnTicketTab.setTextColor(AppUtil
					.getColorById(R.color.game_select_game_log_recoder));
			putCoinTab.setTextColor(AppUtil
					.getColorById(R.color.game_nomal_game_log_recoder));
			break;
		case 1:
			putCoinTab.setTextColor(AppUtil
					.getColorById(R.color.game_select_game_log_recoder));
			returnTicketTab.setTextColor(AppUtil
					.getColorById(R.color.game_nomal_game_log_recoder));
			break;

		default:
			break;
		}
		// A new listener is added on every selection, carrying the position just selected.
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
				new GameRecordFragmentRefreshListener(this, position));
	}

	private void moveIndicator(double offset) {
		// The width is half the screen, and the height of 6 is in pixels, since LayoutParams sizes
		// are raw pixels.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				screenWidth / 2, 6);
		// The cast drops the fraction, so 270.9 becomes a 270 px margin.
		lp.leftMargin = (int) offset;
		indicatorLine.setLayoutParams(lp);
	}

	@Override
	public void initListener() {
		returnTicketTab.setOnClickListener(this);
		putCoinTab.setOnClickListener(this);
		actionBar.setOnBackClickListener(this);
	}

	private TabPagerAdapter pagerAdapter;

	class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		FragmentManager fragmentManager;

		TabPagerAdapter(FragmentManager fm) {
			super(fm);
			fragmentManager = fm;
		}

		@Override
		public Fragment getItem(int position) {
			return FragmentFactory.getCoinFragment(position);
		}

		@Override
		public int getCount() {
			// Returns 0 for a null or empty title array; otherwise one page per title, which is 2
			// here.
			return (tabTitles == null || tabTitles.length == 0) ? 0
					: tabTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the ViewPager treat every page as changed, so all pages are
			// rebuilt on notifyDataSetChanged.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Delegates to FragmentPagerAdapter, which detaches the fragment but keeps it in the
			// FragmentManager.
			super.destroyItem(container, position, object);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(this);
			break;
		case R.id.tv_return_ticket_record:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_put_coin_record:
			viewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
		super.onClick(v);
	}
}
