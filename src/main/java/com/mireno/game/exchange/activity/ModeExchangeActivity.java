/*
 * Lets the user choose how to exchange gifts at one store. The store's bean is read from the
 * intent; on every resume while logged in, ExchangeTypeRequest is sent for that store and
 * ModeStoreCallback handles the reply. Tapping the front-desk card opens ExChangePagerActivity
 * with type 0. The online and auto cards both open OnLineExchangeActivity with type 1. Before each
 * launch the type and title are written onto the same bean, which is then passed on as the extra.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.views.LoadingView;
import com.cyneno.RequestManager;
import app.exchange.api.ExchangeTypeRequest;
import app.login.LoginUtils;

public class ModeExchangeActivity extends BaseActivity {


    /**
     * Set from the "ExchageGiftsBean" extra in initData; loadStoreData needs it for the store id,
     * and onClick changes it before each launch.
     */
    ExchageGiftsBean exchangeGifts;

    BasicActionBar actionBar;

    CardView fontExchangeCard,//前台
            onlineExchangeCard,//在线
            autoExchangeCard;//自动


    LinearLayout pagerLayout,//选择页面
            noWifiLayout, //网络加载失败
            loadingLayout, //页面正在加载
            noDataLayout; //无数据

    LoadingView loadingView;


    private TextView freshText;//刷新


    @Override
    public void initView() {
        setContentView(R.layout.activity_mode_exchange);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
        freshText = (TextView) findViewById(R.id.tv_simple_fresh);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
        TextView tipText = (TextView) findViewById(R.id.tv_simple_tishi);
        tipText.setText(getResources().getString(R.string.game_nomal_rxchangepager));
        fontExchangeCard = (CardView) findViewById(R.id.ll_font_exchaneg);
        onlineExchangeCard = (CardView) findViewById(R.id.ll_onlie_exchaneg);
        autoExchangeCard = (CardView) findViewById(R.id.ll_auto_exchaneg);
    }

    @Override
    public void initData() {
        exchangeGifts = (ExchageGiftsBean) getIntent().getSerializableExtra("ExchageGiftsBean");
    }

    @SuppressLint("WrongConstant")
    private void loadStoreData() {
        // The loading layout and animation are shown before the request is sent.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setOpenLoadingAnimation();
        ExchangeTypeRequest request = new ExchangeTypeRequest(new ModeStoreCallback(this, this, toastHelper), exchangeGifts.getStoreId());
        RequestManager.getInstance().execute(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginUtils.isLoggedIn()) {
            loadStoreData();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_font_exchaneg://前台
                intent = new Intent(this, ExChangePagerActivity.class);
                // Type 0 is the value ExChangePagerActivity passes to GiftsInStoreRequest; the
                // title becomes that screen's action bar title.
                exchangeGifts.setType(0);
                exchangeGifts.setTitle("前台兑换");
                intent.putExtra("ExchageGiftsBean", exchangeGifts);
                startActivity(intent);
                break;
            case R.id.ll_auto_exchaneg://自动兑换: opens online exchange, as ModeStoreUpdater does for a lone type 2
            case R.id.ll_onlie_exchaneg://在线兑换
                intent = new Intent(this, OnLineExchangeActivity.class);
                exchangeGifts.setType(1);
                exchangeGifts.setTitle("在线兑换");
                intent.putExtra("ExchageGiftsBean", exchangeGifts);
                startActivity(intent);
                break;
            case R.id.tv_simple_fresh://刷新
                // A retry shows the page and loading layouts and hides the no-network layout, then
                // requests the store's exchange types again.
                pagerLayout.setVisibility(View.VISIBLE);
                noWifiLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadStoreData();
                break;
            default:
                break;
        }
        // Runs after every branch, including back and the launches.
        super.onClick(view);
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        fontExchangeCard.setOnClickListener(this);
        onlineExchangeCard.setOnClickListener(this);
        autoExchangeCard.setOnClickListener(this);
        freshText.setOnClickListener(this);
    }
}
