/*
 * Shows the logged-in user's coupons in a swipe-to-refresh list, with a header counting expiring
 * coupons. Three triggers load the list: initData, the pull-to-refresh gesture and the retry text
 * on the no-network layout. Each trigger checks the requesting flag and sets it before calling
 * requestCouponList. requestCouponList sends a BarginCouponsRequest whose callback receives this
 * activity and the toast helper. requestExpiredCoupons sends a separate CouponListRequest for one
 * coupon state. The tips row opens the coupon instructions web page.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.views.LoadingView;
import com.cyneno.RequestManager;
import com.cyneno.ServerConfig;

import app.api.BarginCouponsRequest;
import app.api.CouponListRequest;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;

/**
 * 我的优惠券
 */
public class CouponDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BasicActionBar actionBar;
    private TextView expiredCountText;
    LinearLayout simpleNetErrorLayout;
    LinearLayout noWifiLayout;
    LinearLayout loadingLayout;
    LoadingView loadingView;
    private TextView refreshText;
    RecyclerView recyclerView;
    RecyclerAdapter couponAdapter;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout tipsLayout;
    /**
     * While this is true, all three load triggers do nothing; within this class it is cleared only
     * on the not-logged-in path of requestCouponList.
     */
    boolean requesting = false;


    @Override
    public void initView() {
        setContentView(R.layout.activity_coupon_details);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        expiredCountText = (TextView) findViewById(R.id.tv_soon_overdue_number);
        simpleNetErrorLayout = (LinearLayout) findViewById(R.id.ll_simp_from_net_notitle);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
        refreshText = (TextView) findViewById(R.id.tv_check_fresh_notitle);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordtl);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh);
        // 设置顶部动画颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_bright,
                R.color.green_light,
                R.color.red_light);
        // 设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置是否可用 true为启用，false为不启用
        swipeRefreshLayout.setEnabled(true);
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_coupon_tips);

    }

    @Override
    public void initData() {

        // The header shows a zero count until showExpiredCount is called again with a real value.
        showExpiredCount(0);

        if (!requesting) {
            requesting = true;
            requestCouponList();
        }
    }

    private void requestCouponList() {
        // No request is sent when the user is not logged in. The loading animation is
        // started only when a request is sent.
        if (LoginUtils.isLoggedIn()) {
            loadingView.setOpenLoadingAnimation();
            BarginCouponsRequest barginCouponsRequest = new BarginCouponsRequest(new CouponListCallback(CouponDetailsActivity.this, this, toastHelper));
            RequestManager.getInstance().execute(barginCouponsRequest);
        } else {
            // No request is sent on this path, so the flag, the loading layout and the swipe
            // spinner are reset here; otherwise they would stay in the loading state.
            requesting = false;
            loadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 请求指定状态的优惠券
     */
    final void requestExpiredCoupons(int couponState) {
        // Unlike requestCouponList, this path neither checks nor sets the requesting flag and
        // starts no loading animation; the 0 argument is passed through as given.
        if (LoginUtils.isLoggedIn()) {
            CouponListRequest couponListRequest = new CouponListRequest(new CouponCallback(CouponDetailsActivity.this, this, toastHelper), couponState, 0);
            RequestManager.getInstance().execute(couponListRequest);
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        refreshText.setOnClickListener(this);
        tipsLayout.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon_tips:
                Intent webIntent = new Intent(this, BasicNomalWebActivity.class);
                // The instructions URL is ServerConfig.htmlUrl plus a fixed path, so it follows
                // whichever server is configured.
                IntentExtrasHelper.putWebExtras(webIntent, getResources().getString(R.string.game_nomal_about_cpupon), ServerConfig.htmlUrl + "/coupon/coupon_instructions.html");
                startActivity(webIntent);
                break;
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.tv_check_fresh_notitle:
                // Retry from the no-network layout: the no-wifi view is hidden and the loading
                // layout is shown before the request, and requestCouponList hides it again if the
                // user is not logged in.
                if (!requesting) {
                    requesting = true;
                    noWifiLayout.setVisibility(View.GONE);
                    loadingView.setOpenLoadingAnimation();
                    loadingLayout.setVisibility(View.VISIBLE);
                    requestCouponList();
                }
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * 显示加载动画
     */
    private void showLoadingItem(BaseViewHolder baseViewHolder) {
        LoadingView item = baseViewHolder.getView(R.id.lfs_loading);
        item.setOpenLoadingAnimation();
    }

    /**
     * 开始加载动画
     */
    private void startLoadingAnimation(BaseViewHolder holder) {
        ImageView loadingImage = holder.getView(R.id.pb_loading);
        // The pb_loading background must be an AnimationDrawable or this cast throws;
        // setOneShot(false) makes the animation loop.
        AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.setOneShot(false);
        loadingAnimation.start();
    }

    /**
     * @param count 优惠券数量
     */
    @SuppressLint("StringFormatMatches")
    final void showExpiredCount(int count) {
        String countFormat = getResources().getString(R.string.game_nomal_expired_coupons);
        expiredCountText.setText(String.format(countFormat, count));
        // The colour span always starts at index 2, so the format string must put the number
        // there. For example, count 12 gives "12" of length 2, so characters 2 up to 4 are
        // coloured; count 0 colours characters 2 up to 3.
        int startIndex = 2;
        String countText = "" + count;
        AppUtil.setColorSpan(expiredCountText, getResources().getColor(R.color.dwds_color_push_icon_font_select), startIndex, countText.length() + startIndex);
    }

    @Override
    public void onRefresh() {
        // Uses the same guard as the other triggers, so pulling again while a request is pending
        // sends nothing new.
        if (!requesting) {
            requesting = true;
            requestCouponList();
        }
    }
}
