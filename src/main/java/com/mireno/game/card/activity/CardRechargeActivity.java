/*
 * Lists the recharge packages of one store card and places an order for the chosen one. The
 * ShopCardInfoBean from the Intent supplies the title and the store id, and initData requests
 * every package in a single page through StoreCardListTask. Selections and info requests arrive as
 * MessageBus events 48 and 49 carrying CardRequestParams. The buy button sends a DueBillsTask, and
 * event 23 or 35 closes the screen.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.card.http.bean.CardMealsInfoBean;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.views.LoadingView;

import app.ui.dialog.AppUtil;
import app.ui.dialog.StatusBarUtil;
import cardrequest.CardRequestParams;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import store.request.DueBillsTask;
import store.request.StoreCardListTask;

import java.util.List;

public class CardRechargeActivity extends BaseActivity implements EventListener {

    LinearLayout pagerLayout;
    LinearLayout noWifiLayout;
    LinearLayout loadingLayout;
    private TextView refreshText;
    private BasicActionBar actionBar;

    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    List items;

    private TextView rechargeMoneyText;
    private LinearLayout rechargeButton;
    /**
     * Set only by event 48; while it is null, submitOrder shows a prompt instead of ordering.
     */
    private CardRequestParams selectedPackage;

    LinearLayout dataLayout;
    LinearLayout emptyLayout;
    LoadingView loadingView;

    ShopCardInfoBean cardInfo;

    /**
     * With pageIndex 1 and a pageSize of 99999, one request returns the whole package list.
     */
    public int pageSize = 99999;
    public int pageIndex = 1;
    private int selectedPosition;
    private boolean isFirstLoad = true;

    @Override
    public void setupWindowFlags() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);

        // Registered before the views exist and removed in onDestroy.
        MessageBus.getInstance().addListener(this);

        setContentView(R.layout.activity_card_recharge);
        actionBar = (BasicActionBar) super.findViewById(R.id.basic_actionbar);
        recyclerView = (RecyclerView) super.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        rechargeMoneyText = (TextView) super.findViewById(R.id.tv_rechange_money);
        rechargeButton = (LinearLayout) super.findViewById(R.id.ll_nomal_chongzhi_btn);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        pagerLayout = (LinearLayout) super.findViewById(R.id.ll_simple_pager);
        noWifiLayout = (LinearLayout) super.findViewById(R.id.ll_simple_nowifi);
        refreshText = (TextView) super.findViewById(R.id.tv_simple_fresh);

        cardInfo = (ShopCardInfoBean) getIntent().getSerializableExtra("ShopCardInfoBeanBundle");
        // The Intent must carry ShopCardInfoBeanBundle, or getName throws here.
        actionBar.setActionBarTitle(cardInfo.getName());
    }

    @Override
    public void initData() {
        requestPackages();
    }

    /**
     * Starts the loading animation, then requests page pageIndex of size pageSize for this card's
     * store; CardRechargeCallback handles the reply.
     */
    private void requestPackages() {
        loadingView.setOpenLoadingAnimation();
        StoreCardListTask task = new StoreCardListTask(new CardRechargeCallback(this, this),
                pageIndex, pageSize, cardInfo.getStore_id());
        RequestManager.getInstance().execute(task);
    }

    @Override
    public void initListener() {
        rechargeButton.setOnClickListener(this);
        refreshText.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nomal_chongzhi_btn:
                submitOrder();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_simple_fresh:
                // Restores the pager and loading layouts, hides the no-network layout and requests
                // again.
                pagerLayout.setVisibility(View.VISIBLE);
                noWifiLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                requestPackages();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a card's note in a dialog, and shows nothing when the note is null or empty. The
     * dialog ignores outside touches and closes through DialogDismissClickListener on the confirm
     * view.
     */
    @SuppressLint("SetTextI18n")
    public void showCardInfoDialog(CardMealsInfoBean cardInfoBean) {
        if (StringUtil.isEmptyOrNull(cardInfoBean.getNote())) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_card_info_layout, null);

        TextView tvShopName = (TextView) dialogView.findViewById(R.id.tv_shop_name);
        TextView tvNote = (TextView) dialogView.findViewById(R.id.tv_note);
        CardView cdSure = (CardView) dialogView.findViewById(R.id.cd_sure);

        tvShopName.setText(cardInfoBean.getCardName() + ":");
        tvNote.setText(cardInfoBean.getNote());
        cdSure.setOnClickListener(new DialogDismissClickListener(this, dialog));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // The width is set after show, on the live window, to 80% of the first screen size value:
        // for example, 1080 gives 864.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        layoutParams.width = (int) (AppUtil.getScreenSize()[0] * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void submitOrder() {
        if (selectedPackage == null) {
            showToastAsync("请选择你要购买的套餐！");
            return;
        }

        showToast("");

        // The order names the store, the selected card and its combo; CardRechargeOrderCallback
        // gets the reply.
        DueBillsTask task = new DueBillsTask(new CardRechargeOrderCallback(this, this,
                toastHelper), cardInfo.getStore_id(), selectedPackage.getCardInfo().getCardId(),
                selectedPackage.getComboInfo().getComboId());
        RequestManager.getInstance().execute(task);
    }

    @Override
    public void onEvent(ValueHolder event) {
        switch (event.getValue()) {
            case 23:
            case 35:
                finish();
                break;

            case 48:

                // The event object is itself the CardRequestParams, and its quantity is read as
                // the list position of the chosen package. Example: with 3 items and quantity 1,
                // items 0 and 2 are reset.
                selectedPackage = (CardRequestParams) event;
                int currentPosition = selectedPackage.getQuantity();

                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (i != currentPosition) {
                            if (adapter != null) {
                                adapter.resetItem(i);
                            }
                        }
                    }
                }

                // The button takes its active background, and the price of the chosen combo is
                // shown.
                rechargeButton.setBackgroundResource(R.drawable.btn_pressed_style);
                rechargeMoneyText.setText(AppUtil.formatDecimal(selectedPackage.getComboInfo().getPrice()));
                break;
            case 49:
                // Opens the note dialog for the card carried in the event.
                showCardInfoDialog(((CardRequestParams) event).getCardInfo());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
    }


}
