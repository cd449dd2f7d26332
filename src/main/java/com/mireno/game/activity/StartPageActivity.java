/*
 * Launch screen. It restores a cached user when a token and id exist, then shows the logo. The
 * "GuidePagedisplay" preference picks the path: when it is true, the screen schedules an automatic
 * advance; otherwise it sets up a pager over three guide images. Tapping the guide button stores
 * that preference as true and fades the button out. enterMainActivity opens MainActivity and
 * finishes this screen.
 */
package com.mireno.game.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mireno.game.GameApplication;
import com.mireno.game.MainActivity;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.cyneno.common.AppPreferences;
import com.cyneno.umeng.UmengAnalytics;

import app.login.LoginUtils;
import app.ui.dialog.AppUtil;

/**
 * 启动页和引导页
 *
 */
public class StartPageActivity extends BaseActivity {


    //引导图片数组
    private int[] guideImages = new int[]{R.mipmap.guide_page1, R.mipmap.guide_page2, R.mipmap.guide_page3};
    /**
     * Bound to GuidePagerAdapter only on the guide path in setupGuidePages; on the other path it
     * has no adapter.
     */
    private ViewPager guidePager;
    ImageView guideButton;
    //图标
    LinearLayout logoLayout;

    //帮助页
    RelativeLayout guideLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_start_page);

        // All four views must exist in activity_start_page, because later steps use them without
        // null checks.
        guideButton = (ImageView) findViewById(R.id.guide_btn);
        guidePager = (ViewPager) findViewById(R.id.vp_start);
        logoLayout = (LinearLayout) findViewById(R.id.ll_logo);
        guideLayout = (RelativeLayout) findViewById(R.id.rl_guilde_page);

    }

    @Override
    public void initData() {
        // The "" + prefix leaves each key unchanged. The restore runs only when a token is stored
        // and the id is not 0, so a negative id still passes.
        if (!(AppPreferences.getString2(""+"user.token") == null || AppPreferences.getInt2(""+"user.id") == 0)) {
            LoginUtils.restoreUserFromCache();
        }

        // Both paths start with the logo visible and the guide hidden.
        logoLayout.setVisibility(View.VISIBLE);
        guideLayout.setVisibility(View.GONE);
        // Defaults to false, so a first launch takes the guide path.
        boolean guideDisplay = AppPreferences.getBoolean2("GuidePagedisplay", false);
        if (guideDisplay) {
            scheduleAutoAdvance();
        } else {
            setupGuidePages();
        }
    }

    private void setupGuidePages() {
        // StartPageRevealTask runs 1 s later on the application's main handler, while the adapter
        // and listeners are set at once.
        GameApplication.getMainHandler().postDelayed(new StartPageRevealTask(this), 1000L);
        GuidePagerAdapter pageAdapter = new GuidePagerAdapter();
        guidePager.setAdapter(pageAdapter);
        guidePager.setOnPageChangeListener(new StartPageChangeListener(this));
        guideButton.setOnTouchListener(new StartPageTouchListener(this));
    }

    private void scheduleAutoAdvance() {
        // StartPageHideTask runs after 2 s through a Handler on the current thread's looper.
        new Handler().postDelayed(new StartPageHideTask(this), 2000L);
    }

    //点击按钮的监听事件
    @Override
    public void initListener() {
        // The guide button gets this click listener, plus the touch listener that setupGuidePages
        // adds on the guide path.
        guideButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_btn:
                // Storing true here makes the next launch take scheduleAutoAdvance instead of the
                // guide.
                AppPreferences.putBoolean(""+"GuidePagedisplay", true);

                // Fades the button's alpha from 1 to 0 over 1200 ms, and
                // StartPageAnimationListener receives the updates.
                ObjectAnimator animator = ObjectAnimator.ofFloat(guideButton, "alpha", 1.0f, 0.0f);
                animator.setDuration(1200L);
                animator.start();
                animator.addUpdateListener(new StartPageAnimationListener(this));
                break;
        }
        // The base class handler runs for every click, including guide_btn after its fade begins.
        super.onClick(v);
    }

    /**
     * 进入主界面
     */
    final void enterMainActivity() {
        //友盟统计游戏启动事件
        UmengAnalytics.onEvent(AppUtil.getAppContext(),"game_start");
        // finish() after starting MainActivity removes the launch screen from the back stack.
        openActivityFrom(this, MainActivity.class);
        finish();
    }

    //引导页的适配器
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Three images give three guide pages.
            return guideImages == null || guideImages.length == 0 ? 0 : guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //1.初始化显示条目视图，并给各个视图上的控件填充数据
            View view = View.inflate(StartPageActivity.this, R.layout.layout_guild_page, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_guild_vp);
            // The position indexes guideImages directly; the pager only asks for positions below
            // getCount.
            imageView.setImageResource(guideImages[position]);
            //2.把初始化的view添加到viewpager中
            container.addView(view);
            //因为instantiateItem需要返回viewpager中填充的view
            return view;
        }
    }


}
