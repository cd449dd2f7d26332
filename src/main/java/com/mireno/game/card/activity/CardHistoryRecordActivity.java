/*
 * Two-tab history screen for the card passed in the intent. Each page is a fragment from
 * FragmentFactory built with that card. An indicator half the screen wide follows pager scrolling
 * through its left margin. Tab clicks change the page, and page selection recolors the two tabs
 * and schedules FragmentLoadOnLayout for that position.
 */
package com.mireno.game.card.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.views.nestedscrollview.NestedScrollViewViewPager;

import app.ui.dialog.AppUtil;
import app.ui.dialog.StatusBarUtil;
import fragments.FragmentFactory;

/**
 * 历史记录
 * */
public class CardHistoryRecordActivity extends BaseActivity{

    private BasicActionBar actionBar; // ActionBar导航栏
    private TextView returnTicketTab; // 退币记录
    private TextView putCoinTab; // 投币记录

    NestedScrollViewViewPager viewPager; // 游戏记录分页
    private CardHistoryRecordActivity.TabPagerAdapter pagerAdapter;
    private View indicatorView; // 滑动的线
    private ShopCardInfoBean cardInfo; // 充值卡对象
    /**
     * Read once when the activity is constructed, so the indicator math does not follow later
     * width changes.
     */
    private int screenWidth = AppUtil.getScreenSize()[0]; // 总宽度
    /**
     * Two titles, so the pager has pages 0 and 1, matching selectTab's cases.
     */
    private String[] tabTitles = { AppUtil.getAppResources().getString(R.string.game_nomal_cost_card_record_tip)
            , AppUtil.getAppResources().getString(R.string.game_nomal_buy_card_record_tip)}; // 标题数组

    @Override
    public void initView() {

        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);

        setContentView(R.layout.activity_card_history_record);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        returnTicketTab = (TextView) findViewById(R.id.tv_return_ticket_record);
        putCoinTab = (TextView) findViewById(R.id.tv_put_coin_record);

        indicatorView = findViewById(R.id.v_line);
        indicatorView.setBackgroundColor(getResources().getColor(R.color.dwds_color_btnfont_check));
        viewPager = (NestedScrollViewViewPager) findViewById(R.id.vp_log_record);

        Intent intent = getIntent();
        cardInfo = (ShopCardInfoBean) intent.getSerializableExtra("ShopCardInfoBeanBundle");
    }

    @Override
    public void initData() {

        // Puts the indicator at the left edge before any scrolling happens.
        moveIndicator(0);

        // Builds the adapter only once, even if initData runs again.
        if (pagerAdapter == null) {

            pagerAdapter = new CardHistoryRecordActivity.TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }

        CardHistoryRecordActivity.PageChangeListener pageListener = new CardHistoryRecordActivity.PageChangeListener();
        viewPager.setOnPageChangeListener(pageListener);
        // After the next layout, CardHistoryPageSelector receives this activity and the same page
        // listener.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new CardHistoryPageSelector(this, pageListener));
    }

    /**
     * 根据选中的位置设置选中的color
     */
    private void selectTab(int position) {

        // Positions other than 0 and 1 leave the colors as they are, but a layout listener is
        // still added.
        switch (position) {
            case 0: //退币卡记录
                returnTicketTab.setTextColor(AppUtil.getColorById(R.color.game_select_game_log_recoder));
                putCoinTab.setTextColor(AppUtil.getColorById(R.color.game_nomal_game_log_recoder));
                break;
            case 1: // 投币记录
                putCoinTab.setTextColor(AppUtil.getColorById(R.color.game_select_game_log_recoder));
                returnTicketTab.setTextColor(AppUtil.getColorById(R.color.game_nomal_game_log_recoder));
                break;
            default:
                break;
        }

        // 监听布局完成
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentLoadOnLayout(this, position));
    }

    /**
     * 游戏记录分页适配器
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;

        TabPagerAdapter(FragmentManager fm) {

            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes ViewPager treat every existing page as removed when
            // notifyDataSetChanged runs, so pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when no fragment is already attached for the
            // position.
            return FragmentFactory.getRecordFragment(position, cardInfo);
        }

        @Override
        public int getCount() {

            // Gives 0 for a null or empty array, and 2 with the titles above.
            return tabTitles == null || tabTitles.length == 0 ? 0 : tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles[position];
        }
    }

    /**
     * 页面滚动到指定位置根据滚动位置进行选中处理并移动滚动条位置
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

            // The margin is half the width times (position plus offset). On a 1080 px screen, page
            // 0 at offset 0.5 gives 540*0 + 540*0.5 = 270. Page 1 at rest gives 540. With an odd
            // width, the integer division drops the remainder first.
            moveIndicator(screenWidth / 2 * position + screenWidth / 2
                    * positionOffset);
        }

        @Override
        public void onPageSelected(int position) {

            selectTab(position);
        }
    }

    /**
     * 滚动操作栏移动轨迹
     *
     * @param edge 滚动的像素
     */
    private void moveIndicator(double edge) {

        // Fresh params each call, half the screen wide and 6 px tall, replacing any margins or
        // size the view had before.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 2, 6); //滚动条大小
        params.leftMargin = (int) edge;
        indicatorView.setLayoutParams(params);
    }

    @Override
    public void initListener() {

        returnTicketTab.setOnClickListener(this);
        putCoinTab.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
    }

    /**
     * Intentionally does nothing here.
     */
    @Override
    public void setupWindowFlags() {

    }

    @Override
    public void onClick(View v) {
        // Tab clicks change pages, which triggers onPageSelected and selectTab. Every click, back
        // included, is then also passed to super.onClick.
        switch (v.getId()) {
            case R.id.tv_return_ticket_record: // 退币记录
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_put_coin_record: // 投币记录
                viewPager.setCurrentItem(1);
                break;
            case R.id.back_btn: //返回按钮
                finish();
                break;
        }

        super.onClick(v);
    }


}
