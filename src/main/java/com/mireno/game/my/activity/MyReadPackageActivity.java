/*
 * Shows the red-packet balance, the withdrawal history and the withdraw button. price and allowed
 * come from the launching intent. updateView turns them into the balance text and the button
 * background, and onClick repeats the same checks before it opens the withdrawal screen. Every
 * onResume requests the account info (MyPurseRequest) and a page of records (PacketDetailRequest),
 * each through a callback that holds this activity. Bus events 23 and 28 repeat those loads or
 * send a user-info request. The bus listener is added in initView and removed in onDestroy.
 */
package com.mireno.game.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.CashRegisterItem;
import app.api.MyPurseRequest;
import app.api.PacketDetailRequest;
import app.login.UserInfoTask;
import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.cyneno.RequestManager;
import com.cyneno.ServerConfig;
import com.cyneno.common.StringUtil;
import session.UserSession;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 *
 */

public class MyReadPackageActivity extends BaseActivity implements EventListener {

    private BasicActionBar actionBar;
    double price;

    private TextView tixianCountText;
    private TextView moneyText;
    private TextView registerButton;
    ListView cashRegisterList;
    TextView moreButton;
    LinearLayout noDataLayout;

    /**
     * Six records per PacketDetailRequest page. pageNumber starts at 1, and onResume does not
     * reset it.
     */
    public int pageSize = 6;
    public int pageNumber = 1;
    RedPackageAdapter adapter;
    List items = new ArrayList<>();
    /**
     * Whether withdrawal is permitted, read from the isAllow extra. It is false when the extra is
     * absent.
     */
    boolean allowed;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_read_package);
        MessageBus.getInstance().addListener(this);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        tixianCountText = (TextView) findViewById(R.id.tv_tixian_cishu);
        moneyText = (TextView) findViewById(R.id.tv_can_tixian_money);
        registerButton = (TextView) findViewById(R.id.tv_carsh_register);
        cashRegisterList = (ListView) findViewById(R.id.rlv_cash_register);
        moreButton = (TextView) findViewById(R.id.tv_carsh_register_more);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata);
        Intent intent = getIntent();
        allowed = intent.getBooleanExtra("isAllow", false);
        // price defaults to 0 when the extra is missing.
        price = intent.getDoubleExtra("price", 0);
    }

    @Override
    public void initData() {
        showTixianTip(0);
        updateView();
    }

    /**
     * 更新界面
     */
    final void updateView() {
        // A positive balance is formatted with at most two decimals: 3.456 becomes "3.46" and 10.0
        // becomes "10". A zero or negative balance prints 0.
        if (price > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String money = AppUtil.getAppResources().getString(R.string.game_nomal_also_recommend_get_bounds);
            moneyText.setText(String.format(money, decimalFormat.format(price)));
        } else {
            String money = AppUtil.getAppResources().getString(R.string.game_nomal_also_recommend_get_bounds);
            moneyText.setText(String.format(money, 0));
        }
        // Button background: with allowed true, a price of 12 gets the pressed style and a price
        // of 9.99 gets the prohibited style. With allowed false, any price gets the prohibited
        // style.
        if (allowed) {
            showTixianTip(1);
            registerButton.setBackground(getResources().getDrawable(R.drawable.red_package_pressed_style));
            if (0 + price >= 10) {
                registerButton.setBackground(getResources().getDrawable(R.drawable.red_package_pressed_style));
            } else {
                registerButton.setBackground(getResources().getDrawable(R.drawable.prohibit_use_btn_style));
            }
        } else {
            showTixianTip(0);
            registerButton.setBackground(getResources().getDrawable(R.drawable.prohibit_use_btn_style));
        }
    }

    /**
     * 展示提现信息提示
     */
    private void showTixianTip(int type) {
        tixianCountText.setText(getResources().getString(R.string.game_nomal_tixian_tip2));
    }

    /**
     * 获取账户信息
     */
    private void loadAccountInfo() {
        showToast("");
        MyPurseRequest request = new MyPurseRequest(new MyReadPackageInfoCallback(this, this, toastHelper));
        RequestManager.getInstance().execute(request);
    }


    /**
     * @description : 红包明细
     */
    private void loadRecords() {
        showToast("");
        PacketDetailRequest detailRequest = new PacketDetailRequest(new MyReadPackageListCallback(this, this, toastHelper), pageNumber, pageSize);
        RequestManager.getInstance().execute(detailRequest);
    }

    /**
     * Requests the user info. The flag travels into ReadPackageCallback: it is true when a
     * withdraw tap found no account id and false when bus event 28 triggers the request.
     */
    private void requestExtract(final boolean isGo2RedPackageResgister) {
        showToast("");
        UserInfoTask task = new UserInfoTask(new ReadPackageCallback(this, this, toastHelper, isGo2RedPackageResgister));
        RequestManager.getInstance().execute(task);
    }

    /**
     * Binds the record list to CashRegisterItem rows. It keeps its own reference to the same list
     * that it passes to LoadMoreAdapter.
     */
    class RedPackageAdapter extends LoadMoreAdapter {
        private List items;

        public RedPackageAdapter(List items, AbsListView listView) {
            super(items, listView);
            this.items = items;
        }


        @Override
        public BindableHolder createItemHolder() {
            return new CashRegisterItem(items);
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        registerButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        actionBar.setOnRightTextClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_carsh_register://提现
                // Below 10, the tap only shows a toast and returns, which also skips
                // super.onClick. For example, a price of 9.5 stops here.
                if (price < 10) {//判断现金奖励
                    showToastAsync(getResources().getString(R.string.game_nomal_can_ti_xiain_tip));
                    return;
                }
                if (allowed) {
                    // Without an account id, user info is requested first instead of opening the
                    // withdrawal screen.
                    String accounId = UserSession.getInstance().getAccountId();
                    if (StringUtil.isEmptyOrNull(accounId)) {
                        requestExtract(true);
                        break;
                    }
                    intent = new Intent(this, ExtractingRedPacketsActivity.class);
                    startActivity(intent);
                } else {
                    showToastAsync(getResources().getString(R.string.game_nomal_tixian_tip));
                }
                break;
            case R.id.tv_carsh_register_more://提现详情
                intent = new Intent(this, CashRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.back_btn://返回
                finish();
                break;
            case R.id.right_text://常见问题
                intent = new Intent(this, BasicNomalWebActivity.class);
                String title = AppUtil.getAppResources().getString(R.string.game_nomal_common_problem);
                // The page address is the configured HTML base followed by a fixed path.
                String url = ServerConfig.htmlUrl + "/recommend/aboutRedPacket.html";
                IntentExtrasHelper.putWebExtras(intent, title, url);
                startActivity(intent);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onEvent(ValueHolder valueHolder) {
        // Event 23 reloads the account info and the records. Event 28 requests user info with the
        // flag false. Both then dismiss the toast, and other values are ignored.
        switch (valueHolder.getValue()) {
            case 23:
                loadAccountInfo();
                loadRecords();
                dismissToast();
                break;
            case 28:
                requestExtract(false);
                dismissToast();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so both requests are sent again,
        // for example after the withdrawal screen closes.
        loadRecords();//加载第一页数据
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
    }
}
