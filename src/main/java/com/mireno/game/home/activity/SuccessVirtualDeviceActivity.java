/*
 * Result screen shown after coins are put into a virtual device. It reads the shop name, the coin
 * text and virtualEquCoins from the launching intent and shows them in the action bar and the
 * counter. The screen closes from its own buttons or when bus value 36 arrives. It is registered
 * on MessageBus from initView until onDestroy. Leaving through the back row with virtualEquCoins
 * above zero broadcasts 36 first, so other listeners for that value close together with this
 * screen.
 */
package com.mireno.game.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.cyneno.common.StringUtil;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * Description:虚拟游戏成功页面
 *
 */
public class SuccessVirtualDeviceActivity extends BaseActivity implements EventListener {
    /**
     * 应用栏
     */
    private BasicActionBar actionBar;

    /**
     * 返回
     */
    private LinearLayout backLayout;

    /**
     * 兑换币数
     */
    private TextView exchangeNumberView;


    /**
     * 虚拟机兑换币数量
     */
    private int virtualEquCoins;

    @Override
    public void initView() {
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_success_virtual_device);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        exchangeNumberView = (TextView) findViewById(R.id.tv_exchage_number);
    }

    /**
     * 店名
     */
    private String shopName;

    /**
     * 兑换币信息
     */
    private String coinsNumber;

    @Override
    public void initData() {
        Intent intent = getIntent();
        shopName = intent.getStringExtra("shopName");
        coinsNumber = intent.getStringExtra("coinsNumber");
        // A missing extra yields 0, which suppresses the value-36 broadcast when leaving through
        // ll_back.
        virtualEquCoins = intent.getIntExtra("virtualEquCoins", 0);
        // A null or empty shopName falls back to a string-resource title.
        actionBar.setActionBarTitle(!StringUtil.isEmptyOrNull(shopName) ? shopName :
                getResources().getString(R.string.game_nomal_vir_machine_tip));

        // A missing or empty coinsNumber shows "0" rather than an empty counter.
        exchangeNumberView.setText(!StringUtil.isEmptyOrNull(coinsNumber) ? coinsNumber : "0");
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Only a positive virtualEquCoins broadcasts 36. Both this activity and
                // VirtualEquipmentActivity finish when they receive 36.
                if(virtualEquCoins > 0){
                    MessageBus.getInstance().post(new ValueHolder(36));
                }
                finish();
                break;
            // The action-bar back button only closes this screen and sends no broadcast.
            case R.id.back_btn:
                finish();
                break;
        }
        // super.onClick runs after the switch, so the base class gets the click after finish() has
        // already been requested.
        super.onClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initView, so the bus no longer calls this activity after it is
        // destroyed.
        MessageBus.getInstance().removeListener(this);
    }

    @Override
    public void onEvent(ValueHolder holder) {
        switch (holder.getValue()) {
            case 36:
                finish();
                break;
        }
    }
}
