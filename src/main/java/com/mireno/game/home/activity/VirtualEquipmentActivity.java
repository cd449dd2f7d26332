/*
 * Virtual-device screen where the user spends coins from their balance on a device. It shows the
 * balance and the device name from a DeviceInformationBean passed in the intent and reloads device
 * info on every resume. It sends a StackVirtualCoinsRequest when the entered amount fits the
 * balance; a shortfall opens a StandardDialog instead. Recharging opens NoDirectEquipMealActivity
 * with the same bean. Bus values 15 and 35 schedule delayedRefreshTask one second later, value 36
 * closes the screen, and onDestroy cancels the pending task and unregisters from the bus.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.DeviceInfoRequest;
import app.api.StackVirtualCoinsRequest;
import app.ui.dialog.TextColorHelper;
import app.ui.webview.StandardDialog;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.equipment.activity.NoDirectEquipMealActivity;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.my.activity.GameRecordActivity;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * Description:虚拟设备
 */
public class VirtualEquipmentActivity extends BaseActivity implements EventListener {
    /**
     * 应用栏
     */
    private BasicActionBar actionBar;

    /**
     * 币数
     */
    private TextView coinsView;

    /**
     * 去充值
     */
    private TextView rechargeView;

    /**
     * 游戏记录
     */
    private TextView recordView;

    // 为 true 时允许提交投币请求
    boolean submitting = true;
    /**
     * Set once in initView from the intent extra. Every later method reads getCurDeviceInfo() from
     * it, so the launching intent must carry the bean.
     */
    DeviceInformationBean deviceInfo;
    int pollCount = 0;


    /**
     * Both the delayed refresh posts and their removal in onDestroy go through this handler.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new VirtualEquipmentHandler(this);

    /**
     * Click listener given to the insufficient-coins dialog.
     */
    private View.OnClickListener dialogClickListener = new VirtualEquipmentClickListener(this);

    CustomNoBottomLineEditTest coinsInput;
    LinearLayout buyCoinLayout;
    StandardDialog dialog;
    /**
     * Holds the device's virtual coin amount whenever updateCoinsDisplay finds it above zero;
     * otherwise it keeps its previous value.
     */
    int pendingVirtualCoins;

    @Override
    public void initView() {
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_virtual_equipment);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        coinsView = (TextView) findViewById(R.id.tv_coins_number);
        rechargeView = (TextView) findViewById(R.id.ll_goto_recharge);
        recordView = (TextView) findViewById(R.id.tv_coin_recond);
        coinsInput = (CustomNoBottomLineEditTest) findViewById(R.id.tv_select_icon_number);
        buyCoinLayout = (LinearLayout) findViewById(R.id.ll_buy_coin);
        // getSerializableExtra returns null when the extra is absent, and the first
        // getCurDeviceInfo() call then has no object to read.
        deviceInfo = (DeviceInformationBean) getIntent().getSerializableExtra("DeviceInformationBeanBundle");
        TextColorHelper.setPressedTextColor(recordView, R.color.dwds_nomal_text_press_half_blue_color,
                R.color.dwds_nomal_text_press_blue_color, -1);
    }

    @Override
    public void initData() {
        updateCoinsDisplay();
        coinsInput.setText("");
        // The watcher is added after the initial setText calls, so those calls do not trigger it.
        coinsInput.addTextChangedListener(new VirtualEquipmentTextWatcher(this));
    }

    @SuppressLint("SetTextI18n")
    final void updateCoinsDisplay() {
        // Prefixing "" turns the int balance into text, so setText takes the CharSequence overload
        // rather than the int resource-id one.
        coinsView.setText("" + deviceInfo.getCurDeviceInfo().getCoins());
        if (!StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getModel_name())) {
            actionBar.setActionBarTitle(deviceInfo.getCurDeviceInfo().getModel_name());
        }
        // For example, virtualEquCoins of 20 prefills 20 and makes the field non-focusable; 0
        // leaves the field as it was.
        if (deviceInfo.getCurDeviceInfo().getVirtualEquCoins() > 0) {
            pendingVirtualCoins = deviceInfo.getCurDeviceInfo().getVirtualEquCoins();
            coinsInput.setText("" + deviceInfo.getCurDeviceInfo().getVirtualEquCoins());
            coinsInput.clearFocus();
            coinsInput.setFocusable(false);
        }
    }

    void loadDeviceInfo(boolean refresh) {
        // The refresh flag goes to VirtualEquipmentQueryCallback, and only the device number
        // identifies the device in the request.
        DeviceInfoRequest request = new DeviceInfoRequest(new VirtualEquipmentQueryCallback(this, this, refresh),
                deviceInfo.getCurDeviceInfo().getDevice_no());
        RequestManager.getInstance().execute(request);
    }

    @Override
    public void initListener() {
        buyCoinLayout.setOnClickListener(this);
        recordView.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goto_recharge:
                // Passes 0 as the needed coin count for a plain recharge.
                openMealActivity(0);
                break;
            case R.id.ll_buy_coin:
                // The trimmed text goes straight to Integer.parseInt, so a non-empty field must
                // hold only digits. Empty text is caught first.
                String coinsNum = "" + coinsInput.getText().toString().trim();
                if (!StringUtil.isEmptyOrNull(coinsNum)) {
                    int coinCount = Integer.parseInt(coinsNum);
                    // For example, input 30 with a balance of 20 opens the dialog, and input 20
                    // submits.
                    if (coinCount > deviceInfo.getCurDeviceInfo().getCoins()) {//金币不足
                        // The dialog is built on the first shortfall and reused for later ones.
                        if (dialog == null) {
                            dialog = new StandardDialog(VirtualEquipmentActivity.this, dialogClickListener, "", getResources().
                                    getString(R.string.game_nomal_coins_less_tip), "",
                                    getResources().getString(R.string.game_nomal_putcoin10)
                                    , 0.0);
                        }
                        dialog.show();
                    } else {//金币够，直接投币
                        submitRecharge(coinCount);
                    }
                } else {
                    // Empty input only shows a toast; no request is sent.
                    showToastAsync("充值币数不能为0");
                }
                break;
            case R.id.tv_coin_recond:
                openActivityChecked(VirtualEquipmentActivity.this,
                        GameRecordActivity.class, true);
                break;
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
        }
        // The base class handles the click after the switch has run.
        super.onClick(view);
    }

    private void submitRecharge(int coinCount) {
        // submitting works as a one-shot guard. It is cleared before the request, so later taps
        // send nothing, and this method never sets it back.
        if (submitting) {
            submitting = false;
            showToast("");
            // The callback receives coinCount and toastHelper along with the activity.
            StackVirtualCoinsRequest stackCoinsRequest = new StackVirtualCoinsRequest(
                    new VirtualEquipmentRechargeCallback(this, this, toastHelper, coinCount),
                    deviceInfo.getCurDeviceInfo(), coinCount);
            RequestManager.getInstance().execute(stackCoinsRequest);
        }
    }

    final void openMealActivity(int needCoin) {
        Intent intent = new Intent(VirtualEquipmentActivity.this,
                NoDirectEquipMealActivity.class);
        intent.putExtra("DeviceInformationBeanBundle", deviceInfo);
        intent.putExtra("myNeedCoin", needCoin);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first, reloads device info with refresh set to true.
        loadDeviceInfo(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing delayedRefreshTask keeps a pending one-second refresh from running after the
        // activity is destroyed.
        handler.removeCallbacks(delayedRefreshTask);
        MessageBus.getInstance().removeListener(this);
    }


    @Override
    public void onEvent(ValueHolder holder) {
        switch (holder.getValue()) {
            case 15:
                // Values 15 and 35 both post the same task after 1000 ms, so two events in quick
                // succession queue it twice.
                handler.postDelayed(delayedRefreshTask, 1000L);
                break;
            case 35:
                handler.postDelayed(delayedRefreshTask, 1000L);
                break;
            case 36:
                // Value 36 is also the value SuccessVirtualDeviceActivity posts when it is left
                // with virtual coins.
                finish();
                break;
        }
    }

    /**
     * Although declared after handler, this field is assigned during construction, before the
     * listener added in initView can deliver any bus event.
     */
    Runnable delayedRefreshTask = new VirtualEquipmentMessageRunnable(this);
}
