/*
 * Shows the wallet summary: the withdrawable red-packet amount and the count of usable coupons,
 * with rows that lead to the red-packet and coupon screens. initData first shows zeros and then
 * sends MyPurseRequest, whose WalletInfoCallback receives this activity. The red-packet row
 * forwards the price and allowed fields to MyReadPackageActivity as the price and isAllow extras
 * that screen reads.
 */
package com.mireno.game.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.MyPurseRequest;
import app.ui.dialog.AppUtil;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.activity.CouponDetailsActivity;
import com.cyneno.RequestManager;

/**
 * 我的钱包
 *
 */

public class MyWalletActivity extends BaseActivity {

    private BasicActionBar actionBar;
    private RelativeLayout redPackageLayout;
    private RelativeLayout couponLayout;
    private TextView redPackageText;
    private TextView couponText;
    private boolean fromRedCoupons;
    private TextView couponHint;
    /**
     * price and allowed are not assigned in this class. Whatever values they hold when the
     * red-packet row is tapped are forwarded.
     */
    double price;
    boolean allowed;//是否允许提取现金

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_wallet);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        redPackageLayout = (RelativeLayout) findViewById(R.id.rl_my_red_package);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_mypoupon);
        redPackageText = (TextView) findViewById(R.id.tv_can_tixian_number);
        couponText = (TextView) findViewById(R.id.tv_can_use_coupon_number);
        couponHint = (TextView) findViewById(R.id.tv_user_coupon);
        Intent intent = getIntent();
        // This is false when the extra is absent, which leaves the coupon hint visible.
        fromRedCoupons = intent.getBooleanExtra("isRedCoupons", false);
    }

    @Override
    public void initData() {
        showRedPackageAmount(0.0);//红包
        showCouponCount(0);
        loadAccountInfo();
        if (fromRedCoupons) {
            couponHint.setVisibility(View.GONE);
        } else {
            couponHint.setVisibility(View.VISIBLE);
        }
    }

    private void loadAccountInfo() {
        showToast("");
        MyPurseRequest request = new MyPurseRequest(new WalletInfoCallback(this, this, toastHelper));
        RequestManager.getInstance().execute(request);
    }

    /**
     * 优惠券数量
     */
    void showCouponCount(int number) {
        // Counts of zero or below print 0, so -3 shows 0. Positive counts print as given.
        if (number <= 0) {
            String data = AppUtil.getAppResources().getString(R.string.game_nomal_my_coupon_number);
            couponText.setText(String.format(data, 0));
        } else {
            String data = AppUtil.getAppResources().getString(R.string.game_nomal_my_coupon_number);
            couponText.setText(String.format(data, number));
        }
    }

    /**
     * 可提现红包
     */
    void showRedPackageAmount(double price) {
        // Zero or negative amounts print 0. Positive amounts are passed through
        // AppUtil.formatDecimal first.
        if (price <= 0) {
            String data = AppUtil.getAppResources().getString(R.string.game_nomal_my_red_package_number);
            redPackageText.setText(String.format(data, 0));
        } else {
            String data = AppUtil.getAppResources().getString(R.string.game_nomal_my_red_package_number);
            redPackageText.setText(String.format(data, AppUtil.formatDecimal(price)));
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        redPackageLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_my_red_package://我的红包
                intent = new Intent(this, MyReadPackageActivity.class);
                intent.putExtra("isAllow", allowed);
                intent.putExtra("price", price);
                startActivity(intent);
                break;
            case R.id.rl_mypoupon://我的优惠券
                startActivity(new Intent(this, CouponDetailsActivity.class));
                // The coupon hint is hidden once the coupon screen has been opened.
                couponHint.setVisibility(View.GONE);
                break;
            case R.id.back_btn://返回
                BasicActionBar.finishActivitySafely(this);
                break;
        }
        // Runs after every click, whether or not a case above matched.
        super.onClick(v);
    }
}
