/*
 * Screen for choosing a coupon for a purchase. initView binds the list and adds a "no coupon"
 * header row. initData reads selectedCoupons, storeId and price from the intent and requests
 * coupons by price, and CouponsCallback and CouponsResultRunnable later fill coupons and
 * couponAdapter from the response. Choosing the header posts a CouponSelectEvent on MessageBus and
 * finishes.
 */
package com.mireno.game.recharge.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.cyneno.RequestManager;
import com.cyneno.ServerConfig;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;
import eventbus.MessageBus;
import game.recharge.adapter.AvailableCouponHolder;
import game.recharge.request.CouponsByPriceRequest;
import event.CouponSelectEvent;

import java.util.List;

/**
 * 使用优惠券界面
 */
public class UserCouponsActivity extends BaseActivity {

    private BasicActionBar actionBar;
    private TextView userSpeakText, canUseNumberText;

    /**
     * This field is package-private because CouponsResultRunnable reassigns it and binds the
     * adapter.
     */
    ListView couponList;

    private RelativeLayout noCouponLayout;
    private ImageView noCouponImage;

    /**
     * Read from the selectedCoupons extra, defaulting to 1. Zero marks the no-coupon row as
     * selected; the value is also handed to CouponAdapter.
     */
    int selectedCoupon;

    /**
     * Raw list set by CouponsResultRunnable and sent in every CouponSelectEvent; it stays null
     * until a response arrives.
     */
    List coupons;

    CouponAdapter couponAdapter;

    /**
     * Sent with the price in CouponsByPriceRequest, with a default of 0 when the extra is absent.
     */
    private int storeId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_coupons);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        canUseNumberText = (TextView) findViewById(R.id.tv_can_use_number);
        userSpeakText = (TextView) findViewById(R.id.tv_user_speak);
        couponList = (ListView) findViewById(R.id.lv_selected_coupon);

        // 加载优惠券listview
        if (couponList != null) {
            // noCouponImage and noCouponLayout come from this header, and initData and
            // initListener use both of them.
            View view = View.inflate(this, R.layout.no_user_coupon_item, null);
            noCouponImage = (ImageView) view.findViewById(R.id.tv_nouser);
            noCouponLayout = (RelativeLayout) view
                    .findViewById(R.id.rl_no_use_coupon);
            couponList.addHeaderView(view);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra yields 1, so the no-coupon icon starts unselected.
        selectedCoupon = intent.getIntExtra("selectedCoupons", 1);
        storeId = intent.getIntExtra("storeId", 0);
        // The count shows 0 until the request returns; CouponsResultRunnable updates it only when
        // coupons are returned.
        showCanUseNumber(0);

        if (selectedCoupon == 0) {
            noCouponImage.setImageResource(R.mipmap.wora_select_icon);
        } else {
            noCouponImage.setImageResource(R.mipmap.wora_default_icon);
        }

        // The price extra defaults to 0 and becomes the request amount.
        requestCoupons(intent.getDoubleExtra("price", 0));

    }

    // 使用优惠券列表的ITEM 点击事件
    private void onCouponItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        noCouponImage.setImageResource(R.mipmap.wora_default_icon);
        if (selectedCoupon != 0) {
            View childAt = couponList.getChildAt(selectedCoupon);
            TextView tv = (TextView) childAt.findViewById(R.id.tv_selected);
            tv.setBackgroundResource(R.mipmap.wora_default_icon);
        }

        CouponSelectEvent e = new CouponSelectEvent(20);
        e.setCoupons(coupons);
        e.setPosition(position);
        MessageBus.getInstance().post(e);
        finish();

    }

    /**
     * 请求优惠券接口
     */
    private void requestCoupons(double amount) {
        // The amount is sent as String.valueOf(double); for example 12.5 becomes "12.5" and the
        // default 0 becomes "0.0".
        CouponsByPriceRequest couponsByPriceRequest = new CouponsByPriceRequest(
                new CouponsCallback(this, this, toastHelper),
                String.valueOf(amount), storeId);
        RequestManager.getInstance().execute(couponsByPriceRequest);
    }

    /**
     * 根据可用优惠券，更新显示的个数
     */
    void showCanUseNumber(int number) {
        // Fills the game_nomal_can_use_number format with the count and colours part of the
        // result.
        String numberFormat = getResources().getString(R.string.game_nomal_can_use_number);
        String numText = String.format(numberFormat, number);
        canUseNumberText.setText(numText);
        // The span runs from index 1 to 1 plus the number's digit count, so the number must begin
        // at offset 1 of the formatted text. For example, 12 colours characters 1 and 2.
        AppUtil.setColorSpan(
                canUseNumberText,
                getResources().getColor(
                        R.color.dwds_color_push_icon_font_select), 1, String
                        .valueOf(number).length() + 1
        );
    }

    @Override
    public void initListener() {
        // The activity handles clicks on the back button, the help text and the no-coupon row in
        // its onClick.
        actionBar.setOnBackClickListener(this);
        userSpeakText.setOnClickListener(this);
        noCouponLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.tv_user_speak:
                // Opens the coupon instructions page from ServerConfig.htmlUrl in
                // BasicNomalWebActivity, titled with game_nomal_about_cpupon.
                Intent couponLookIntent = new Intent(this,
                        BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(
                        couponLookIntent,
                        getResources().getString(R.string.game_nomal_about_cpupon),
                        ServerConfig.htmlUrl + "/coupon/coupon_instructions.html"
                );
                startActivity(couponLookIntent);
                break;

            case R.id.rl_no_use_coupon:
                // Marks the no-coupon row selected, posts CouponSelectEvent code 19 with the
                // current coupons and the fixed position 10000000, and closes the screen.
                noCouponImage.setImageResource(R.mipmap.wora_select_icon);
                
                CouponSelectEvent e = new CouponSelectEvent(19);
                e.setCoupons(coupons);
                e.setPosition(10000000);
                MessageBus.getInstance().post(e);
               
                finish();
                break;
                
        }

    }

    /**
     * An inner class, so its holders can reach the activity's coupons and noCouponImage; the
     * selected value is copied once at construction.
     */
    class CouponAdapter extends LoadMoreAdapter {
        private int selectedCoupon;

        public CouponAdapter(List list, AbsListView listView, int selectedCoupon) {
            super(list, listView);
            this.selectedCoupon = selectedCoupon;
        }

        @Override
        public BindableHolder createItemHolder() {
            // Each holder gets the adapter's selectedCoupon and reads the activity's coupons and
            // noCouponImage fields at the moment it is created.
            return new AvailableCouponHolder(selectedCoupon,
                    UserCouponsActivity.this, coupons, noCouponImage);
        }
    }

}
