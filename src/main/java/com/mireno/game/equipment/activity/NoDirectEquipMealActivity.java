/*
 * Shows a recharge-package screen for the device passed in the "DeviceInformationBeanBundle"
 * intent extra. It styles the screen from the device's combo style list and builds a one-item list
 * with NonDirectEquipMealItem. initData shows the content and then requests device data. The
 * chosen package arrives as MessageBus event 51, is stored in combos, and decides whether the
 * recharge button sends a DueBillsRequest for the current store or shows a toast. Events 23 and 25
 * close the screen.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.RecyclerItemDecoration;
import com.mireno.game.equipment.item.NonDirectEquipMealItem;
import com.mireno.game.home.http.bean.DeviceCombosBean;
import com.mireno.game.home.http.bean.DeviceCombosStyleBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.linearlayotmanager.CustomLinearLayoutManager;
import com.cyneno.RequestManager;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.api.DevInfoByNoRequest;
import app.payload.DeviceCombosHolder;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ColorUtil;
import app.ui.dialog.DeviceParamsBuilder;
import app.ui.dialog.StatusBarUtil;
import game.recharge.request.DueBillsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens on MessageBus between initView and onDestroy.
 */
public class NoDirectEquipMealActivity extends BaseActivity implements EventListener {
    private BasicActionBar actionBar;
    DeviceInformationBean deviceInfo;
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    private RelativeLayout bgLayout;
    private ImageView titleBgImage;
    private TextView rechargeMoney;
    private LinearLayout rechargeButton;

    /**
     * Null until the first event 51 arrives; stored even when the new value is null.
     */
    private DeviceCombosBean combos;
    private AppBarLayout appBar;
    private LinearLayout topUpsLayout;
    private TextView rechargeMoneyOne;
    private TextView rechargeMoneyTwo;
    LinearLayout pagerLayout;
    LinearLayout noWifiLayout;
    private TextView freshText;
    LinearLayout noDataLayout;
    LinearLayout loadingLayout;
    LoadingView loadingView;
    /**
     * Pay type applyStyle looks for in the style list; nothing in this class changes it from 0.
     */
    private int selectedPayType = 0;
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);
        // Paired with removeListener in onDestroy.
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_non_direct_equip_meal);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        bgLayout = (RelativeLayout) findViewById(R.id.rl_bg_clolor);
        titleBgImage = (ImageView) findViewById(R.id.iv_title_bg);
        rechargeMoney = (TextView) findViewById(R.id.tv_rechange_money);
        rechargeButton = (LinearLayout) findViewById(R.id.ll_nomal_chongzhi_btn);
        appBar = (AppBarLayout) findViewById(R.id.appbar_bus);
        topUpsLayout = (LinearLayout) findViewById(R.id.ll_top_ups);
        rechargeMoneyOne = (TextView) findViewById(R.id.tv_rechange_money1);
        rechargeMoneyTwo = (TextView) findViewById(R.id.tv_rechange_money2);
        pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
        freshText = (TextView) findViewById(R.id.tv_simple_fresh);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
        // The error tip text is set once here, not on each refresh.
        TextView tipText = (TextView) findViewById(R.id.tv_simple_tishi);
        tipText.setText(getResources().getString(R.string.game_nomal_yaoyao_error_tip));
        loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerItemDecoration());
    }

    @Override
    public void initData() {
        // Later code dereferences getCurDeviceInfo() directly, so the extra must hold a current
        // device.
        deviceInfo = (DeviceInformationBean) getIntent().getSerializableExtra("DeviceInformationBeanBundle");
        // Builds the list and style from the intent data first, then asks the server for device
        // data.
        showContent();
        requestComboList();
    }

    @SuppressLint("WrongConstant")
    private void showContent() {
        // Opens and then closes the loading animation within the same call, since building the
        // list is synchronous.
        loadingView.setOpenLoadingAnimation();
        applyStyle();
        List items = new ArrayList();
        items.add(new NonDirectEquipMealItem(deviceInfo));
        if (items.size() > 0) {
            // A new adapter each call, so the refresh button replaces the list instead of
            // appending to it.
            adapter = new RecyclerAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setData(items);
            loadingView.setCloseLoadingAnimation();
            // Hides the placeholder pager once the list is showing.
            pagerLayout.setVisibility(View.GONE);
        } else {
            noWifiLayout.setVisibility(View.GONE);
            pagerLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestComboList() {
        // Starts the loading animation before the request goes out.
        loadingView.setOpenLoadingAnimation();
        DevInfoByNoRequest request = new DevInfoByNoRequest(new MealDeviceCallback(this, this), DeviceParamsBuilder.buildDeviceParams(deviceInfo));
        RequestManager.getInstance().execute(request);
    }

    final void applyStyle() {
        actionBar.setActionBarTitle(deviceInfo.getCurDeviceInfo().getModel_name() + "");
        // With a null or empty style list, only the title is set.
        if (deviceInfo.getDeviceCombosStyleLits() != null && deviceInfo.getDeviceCombosStyleLits().size() > 0) {
            // Falls back to the first style when no entry matches the pay type
            DeviceCombosStyleBean style = (DeviceCombosStyleBean) deviceInfo.getDeviceCombosStyleLits().get(0);
            for (int i = 0; i < deviceInfo.getDeviceCombosStyleLits().size(); i++) {
                DeviceCombosStyleBean bean = (DeviceCombosStyleBean) deviceInfo.getDeviceCombosStyleLits().get(i);
                // The first style with the matching pay type wins. Without a match, the first
                // entry set above stays.
                if (bean.getPay_type() == selectedPayType) {
                    style = bean;
                    break;
                }
            }
            ColorUtil.setTextColorHex(rechargeMoneyTwo, style.getBottom_font_color());
            ColorUtil.setTextColorHex(rechargeMoneyOne, style.getBottom_font_color());
            ColorUtil.setTextColorHex(rechargeMoneyOne, style.getBottom_font_color());
            ColorUtil.setBackgroundColorHex(topUpsLayout, style.getBottom_bg_color());
            ColorUtil.setBackgroundColorHex(bgLayout, style.getBg_color());
            ColorUtil.setBackgroundColorHex(appBar, style.getBg_color());
            Glide.with(this).load(style.getBg_url()).into(titleBgImage);
        }
    }

    @Override
    public void setupWindowFlags() {
    }

    @Override
    public void initListener() {
        freshText.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
        rechargeButton.setOnClickListener(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.ll_nomal_chongzhi_btn:
                // Recharge sends only when a package has arrived with a positive amount; a missing
                // or zero-priced package shows a toast instead.
                if (combos != null && combos.getCombosMoney() > 0.0d) {
                    submitRecharge();
                    return;
                } else {
                    showToastAsync(AppUtil.getAppResources().getString(R.string.game_nomal_RechargePage11));
                    return;
                }
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                return;
            case R.id.tv_simple_fresh:
                // Shows the pager with only its loading view, then rebuilds the list locally; it
                // does not send a new request.
                pagerLayout.setVisibility(View.VISIBLE);
                noWifiLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                showContent();
                return;
            default:
                return;
        }
    }

    private void submitRecharge() {
        showToast("");
        // Sends the current store id and the whole selected package; the callback also gets
        // toastHelper.
        DueBillsRequest request = new DueBillsRequest(new MealResultCallback(this, this, toastHelper), deviceInfo.getCurDeviceInfo().getStore_id(), combos);
        RequestManager.getInstance().execute(request);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onEvent(ValueHolder holder) {
        // Values not listed here are ignored.
        switch (holder.getValue()) {
            case 23:
            case 25:
                finish();
                return;
            case 51:
                // Expects any holder with value 51 to be a DeviceCombosHolder.
                updateCombos(((DeviceCombosHolder) holder).getDeviceCombos());
                return;
            default:
                return;
        }
    }

    private void updateCombos(DeviceCombosBean combos) {
        this.combos = combos;
        // The negated comparison also treats NaN as no amount. A null package, 0 or NaN shows "0"
        // with the normal border; for example, 12.5 is formatted by AppUtil.formatDecimal and the
        // pressable background is used.
        if (combos == null || !(combos.getCombosMoney() > 0.0d)) {
            rechargeMoney.setText("0");
            rechargeButton.setBackground(getResources().getDrawable(R.drawable.push_icon_border_nomal));
            return;
        }
        rechargeMoney.setText(AppUtil.formatDecimal(Double.valueOf(combos.getCombosMoney())));
        rechargeButton.setBackground(getResources().getDrawable(R.drawable.push_btn_can_press_selected));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MessageBus delivery to this destroyed activity.
        MessageBus.getInstance().removeListener(this);
    }

}
