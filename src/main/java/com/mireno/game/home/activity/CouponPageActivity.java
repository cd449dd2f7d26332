/*
 * Builds a coupon page whose list holds sixty identical rows of one fixed layout plus a footer
 * row, none of them carrying data. The list also gets a refresh listener that receives this
 * activity. The expiring-count header is set to zero. The instructions text opens the coupon
 * instructions page under ServerConfig.htmlUrl.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.views.RefreshRecyclerView;
import com.cyneno.ServerConfig;

import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponPageActivity extends BaseActivity {

    private TextView expiredCountText;
    RefreshRecyclerView refreshRecyclerView;
    /**
     * Raw list of recycler items; setupAdapter passes all of it to a fresh adapter.
     */
    private List couponItems = new ArrayList();
    private TextView instructionsText;

    @Override
    public void initView() {
        setContentView(R.layout.activity_coupon_page);
        expiredCountText = (TextView) findViewById(R.id.tv_soon_overdue_number);
        instructionsText = (TextView) findViewById(R.id.ll_coupon_instructions);

        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.recycler_view);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        updateExpiredCount(0);

        // The sixty rows are added before setupAdapter runs, so the first adapter already holds
        // them.
        for (int index = 0; index < 60; index++) {
            couponItems.add(new SimpleItem(R.layout.pop_successful_coin_layout));
        }

        setupAdapter();
        refreshRecyclerView.setOnRefreshRecyclerViewListener(new CouponPageRefreshListener(CouponPageActivity.this));
    }

    /**
     * Each call builds a new adapter from the whole couponItems list and adds the footer last, so
     * the footer always follows the coupon rows and a repeated call does not put a second footer
     * into the same adapter.
     */
    final void setupAdapter() {
        RecyclerAdapter adapter = new RecyclerAdapter();
        adapter.addItems(couponItems);
        adapter.addItem(new SimpleItem(R.layout.pull_to_refresh_footer));
        refreshRecyclerView.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        instructionsText.setOnClickListener(this);
    }

    @Override
    public void setupWindowFlags() {
        // Only delegates to the base class, so window setup is unchanged.
        super.setupWindowFlags();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_coupon_instructions:
                Intent intent = new Intent(this, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(intent, getResources().getString(R.string.game_nomal_about_cpupon), ServerConfig.htmlUrl + "/coupon/coupon_instructions.html");
                startActivity(intent);
                break;
            default:
                break;
        }
        super.onClick(v);
    }


    /**
     * @param count 优惠券数量
     */
    @SuppressLint("StringFormatMatches")
    private void updateExpiredCount(int count) {
        String countFormat = getResources().getString(R.string.game_nomal_expired_coupons);
        expiredCountText.setText(String.format(countFormat, count));
        // The span starts at fixed index 2, so the format must place the number there; count 5
        // colours characters 2 up to 3, and count 100 colours characters 2 up to 5.
        int startIndex = 2;
        String countText = "" + count;
        AppUtil.setColorSpan(expiredCountText, getResources().getColor(R.color.dwds_color_push_icon_font_select), startIndex, countText.length() + startIndex);

    }
}
