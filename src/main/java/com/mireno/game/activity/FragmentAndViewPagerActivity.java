/*
 * Shows a ViewPager of fragment pages. There is one page for each title string, and
 * FragmentFactory builds each page by its position. initView must run before initData, because
 * initData sets the adapter on the pager found in initView. The adapter is made once and reads the
 * activity's titles array for both the page count and the tab labels.
 */
package com.mireno.game.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;

import app.ui.dialog.AppUtil;
import app.ui.dialog.StatusBarUtil;
import fragments.FragmentFactory;

/**
 * 测试fragment和viewpage的类
 *
 */
public class FragmentAndViewPagerActivity extends BaseActivity {
    /**
     * Found in initView and given the adapter in initData; it is null before initView runs.
     */
    private ViewPager viewPager;

    //利用内部类来实现pageListener
    class NoOpPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Both titles are read from the app resources when the activity object is built. Their count,
     * two, fixes the page count, and getPageTitle indexes into them.
     */
    private String[] titles = new String[]{AppUtil.getAppResources().getString(R.string.game_nomal_return_ticket_record_tip),
            AppUtil.getAppResources().getString(R.string.game_nomal_put_coin_record_tip)};
    /**
     * Null until the first initData call; the null check there stops a later call from replacing
     * the adapter.
     */
    private TitlePagerAdapter adapter;

    @Override
    public void initView() {
        // The layout must be set before findViewById can locate the pager.
        setContentView(R.layout.activity_fragment_and_view_pager);
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        new NoOpPageListener();
        if (adapter == null) {
            adapter = new FragmentAndViewPagerActivity.TitlePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
        }


    }

    @Override
    public void initListener() {

    }

    /**
     * 分页
     */
    class TitlePagerAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;

        TitlePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }//构造方法并在方法内部把FragmentManager对象传递给基类的构造方法
        /**
         * 返回一个最新的Fragment组合
         */
        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 are passed straight to FragmentFactory.getListFragment.
            return FragmentFactory.getListFragment(position) ;
        }

        /**
         * 得到viewpage的页面个数
         * @return
         */
        @Override
        public int getCount() {
            // With two titles this returns 2; a null or empty array gives 0 pages.
            return titles == null || titles.length == 0 ? 0 : titles.length;
        }

        /**
         * 返回viewpage中当前fragment的顶部title
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check; the pager only asks for positions below getCount, which
            // keeps the index valid.
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // i will always return POSITION_NONE, this will assure, that
            // destroyItem is called for all shown fragments
            return PagerAdapter.POSITION_NONE ;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // FragmentPagerAdapter detaches the fragment here rather than removing it from the
            // FragmentManager.
            super.destroyItem(container, position, object);



        }

    }


}
