/*
 * Lists nearby stores page by page in a pull-to-refresh list, with loading, no-data and no-network
 * panels. On API 23 and above, initData first checks the location and phone-state permissions. If
 * any is missing it asks for them and shows an explaining dialog; otherwise it starts location and
 * loads page 1. Requests go through RequestManager with callback objects that are handed this
 * activity. pageIndex and pageSize are the paging state read each time a request is built.
 * loadNextPage, setupErrorView and showState are package-visible, so same-package classes can call
 * them.
 */
package com.mireno.game.games.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.games.http.NearbyStoresRequest;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;

import holder.NearbyGameHolder;
import listadapter.BaseListAdapter;
import loadmore.LoadMoreView;
import app.adapter.BindableHolder;
import app.location.ValidatingLocationManager;
import app.ui.dialog.AppUtil;
import wrapper.FooterWrapperAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyGameCityActivity extends BaseActivity {
    private LinearLayout backLayout;
    private LinearLayout emptyLayout;
    private LinearLayout noDataLayout;
    private LinearLayout loadingLayout;
    private LinearLayout noWifiLayout;
    private TextView refreshText;
    private LinearLayout successLayout;
    RefreshListView listView;
    List games = new ArrayList();
    FooterWrapperAdapter adapter;
    GameCityAdapter cityAdapter;
    /**
     * Ten rows per request; both this and pageIndex are read each time a NearbyStoresRequest is
     * built.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    int totalCount;
    boolean hasMore = true;
    private LoadingView loadingView;
    private View contentView;
    private int emptyState;

    @Override
    public void initView() {
        setContentView(R.layout.activity_nearby_game_city);
        backLayout = (LinearLayout) findViewById(R.id.iv_back_prevpage);
        RelativeLayout titlebarLayout = (RelativeLayout) findViewById(R.id.rl_gradtitle_title_bar_bg);
        TextView titleText = (TextView) findViewById(R.id.tv_curr_name);
        titlebarLayout.setBackgroundColor(getResources().getColor(R.color.dwds_color_btnfont_check));
        titleText.setText(getResources().getString(R.string.game_nomal_nearbyplay_tishi2));
        successLayout = (LinearLayout) findViewById(R.id.ll_success);
        listView = (RefreshListView) findViewById(R.id.rlv_nearby_game);

        emptyLayout = (LinearLayout) findViewById(R.id.ll_page_empty_view_notitle);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata_notitle);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
        refreshText = (TextView) findViewById(R.id.tv_check_fresh_notitle);

        ImageView noDataImage = (ImageView) findViewById(R.id.iv_nodata_icon_notitle);
        noDataImage.setImageResource(R.mipmap.defalt_money);
        TextView noDataText = (TextView) findViewById(R.id.tv_nodata_tishi);
        noDataText.setText(getResources().getString(R.string.game_nomal_recharge_tip));

        loadingView = (LoadingView) findViewById(R.id.loading_data);
    }

    @Override
    public void initData() {
        // The && short-circuits, so below API 23 checkPermissions never runs. Neither the
        // permission request nor startLocating happens there, and the list loads at once. On API
        // 23 and above, checkPermissions returns true only when it had to request permissions,
        // which leads to the dialog.
        if (Build.VERSION.SDK_INT >= 23 && checkPermissions()) {
            showPermissionDialog();
        }
        else {
            loadFirstPage();
            // The refresh, scroll and item listeners are attached only in this branch, after the
            // first load starts; the permission branch attaches none here.
            listView.setOnRefreshListener(new NearbyRefreshListener(this));
            listView.setOnScrollListener(new NearbyScrollListener(this));
            listView.setOnItemClickListener(new NearbyItemClickListener(this));
        }
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        refreshText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_prevpage://返回
                finish();
                break;
            case R.id.tv_check_fresh_notitle://重新刷新数据
                // The retry button brings back the loading panel and hides the no-network one
                // before reloading page 1.
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setOpenLoadingAnimation();
                noWifiLayout.setVisibility(View.GONE);
                loadFirstPage();
                break;
            default:
                break;
        }
        // super.onClick runs after the switch for every click, including right after finish().
        super.onClick(v);
    }

    /**
     * 请求权限
     */
    private void showPermissionDialog() {
        // The dialog cannot be cancelled by back or by an outside touch, so it closes only through
        // the two button listeners, which receive the dialog.
        final Dialog dlg = new Dialog(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.no_title_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        tv_title.setText(getResources().getString(R.string.game_nomal_request_title));
        tv_content.setText(getResources().getString(R.string.game_nomal_request_pression));
        TextView clearTV = (TextView) view.findViewById(R.id.tv_clear);
        TextView noClearTV = (TextView) view.findViewById(R.id.tv_noclear);
        clearTV.setOnClickListener(new PermissionConfirmListener(this, dlg));
        noClearTV.setOnClickListener(new PermissionCancelListener(this, dlg));
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(view);
        dlg.show();
        // The width is changed after show() to 80% of the default display width, truncated to int:
        // 1080 px gives 864, and 1081 px gives 864.8, which becomes 864.
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        dlg.getWindow().setAttributes(params);
    }


    /**
     * Returns false when all three permissions were already granted, and then starts locating.
     * Returns true when any was missing, after requesting all three with request code 100. The
     * result arrives through the activity's permission-result callback.
     */
    private boolean checkPermissions() {
        boolean flag = false;
        if (ActivityCompat.checkSelfPermission(AppUtil.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(AppUtil.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AppUtil.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startLocating();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);
            flag = true;
        }
        return flag;
    }

    /**
     * 启动定位
     */
    private void startLocating() {
        ValidatingLocationManager.getInstance().start(AppUtil.getAppContext());
    }

    /**
     * Starts the loading animation and resets pageIndex to 1, so both the retry button and this
     * call restart from the first page. The callback receives the activity twice plus the
     * inherited toastHelper.
     */
    final void loadFirstPage() {
        loadingView.setOpenLoadingAnimation();
        pageIndex = 1;
        // Page number comes before page size here, the reverse of the order SpendHistoryRequest takes.
        NearbyStoresRequest request = new NearbyStoresRequest(new NearbyFirstPageCallback(this, this, toastHelper), pageIndex, pageSize);
        RequestManager.getInstance().execute(request);
    }

    /**
     * Requests whatever page pageIndex holds now, with the same size. It never changes pageIndex
     * itself, so the value must be advanced before this call to fetch a new page.
     */
    final void loadNextPage() {
        NearbyStoresRequest request = new NearbyStoresRequest(new NearbyNextPageCallback(this, this, toastHelper), pageIndex, pageSize);
        RequestManager.getInstance().execute(request);
    }

    final void setupErrorView() {
        // Does nothing while adapter is null. Otherwise it puts the footer into its retry state
        // and sends taps on it to NearbyFooterClickListener.
        if (adapter != null) {
            adapter.getFooterView().setOnClickListener(new NearbyFooterClickListener(this));
            adapter.setFooterState(Integer.valueOf(LoadMoreView.STATE_RETRY), 0);
        }
    }

    /**
     * 0 无数据，1 成功，2 无网络
     */
    void showState(int state) {
        // Every known state ends the pull-to-refresh indicator and stops the loading animation.
        // States 0 and 2 hide loading and swap the no-data and no-network panels inside the empty
        // container. State 1 hides the whole empty container and reveals the list. Any other value
        // changes nothing.
        switch (state) {
            case 0:
                listView.onRefreshComplete();
                noWifiLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingView.setCloseLoadingAnimation();
                noDataLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                loadingView.setCloseLoadingAnimation();
                listView.onRefreshComplete();
                break;
            case 2:
                listView.onRefreshComplete();
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingView.setCloseLoadingAnimation();
                noWifiLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Row adapter for the store list: each row view gets a NearbyGameHolder, and isPagingEnabled
     * returns true to the base adapter.
     */
    class GameCityAdapter extends BaseListAdapter {
        public GameCityAdapter(List dataset, AbsListView view) {
            super(dataset, view);
        }

        @Override
        public BindableHolder createViewHolder() {
            return new NearbyGameHolder();
        }

        @Override
        public boolean isPagingEnabled() {
            return true;
        }
    }

}
