/*
 * Shows a paged list of recommended stores loaded with NearRecStoresRequest. requestPrizes resets
 * pageNumber to 1 and uses SharePrizeListCallback, and loadMorePrizes sends the stored pageNumber
 * through SharePrizeMoreCallback. Both callbacks receive this activity and toastHelper, and the
 * package-visible fields prizes, totalCount, hasMore, listAdapter and footer are there for that
 * code. showState switches between the no-data, content and no-network views. The screen also
 * handles location: checkLocationPermissions starts ValidatingLocationManager when three
 * permissions are already held and requests them otherwise, and showPermissionDialog builds a
 * fixed dialog whose two buttons use SharePrizeCloseClickListener and
 * SharePrizeDismissClickListener.
 */
package com.mireno.game.my.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.SharePrizeItem;
import app.api.NearRecStoresRequest;
import app.location.ValidatingLocationManager;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品推荐
 */
public class SharePrizeActivity extends BaseActivity{
    private BasicActionBar actionBar;
    private LinearLayout pagerView;
    private LinearLayout noWifiView;
    private TextView freshText;
    RefreshListView listView;
    /**
     * Number of rows asked for on each page.
     */
    public int pageSize = 20;
    /**
     * requestPrizes resets this to 1, and loadMorePrizes sends it without changing it.
     */
    public int pageNumber = 1;
    boolean hasMore = true;
    SharePrizeAdapter listAdapter;
    private LinearLayout loadingView;
    private LinearLayout noDataView;
    private LinearLayout successView;
    int totalCount;
    LoadMoreView footer;
    private LoadingView loadingAnimView;
    List prizes = new ArrayList();
    @Override
    public void initView() {
        setContentView(R.layout.activity_recommend_prize);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        pagerView = (LinearLayout) findViewById(R.id.ll_simple_pager);
        noWifiView = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
        loadingView = (LinearLayout) findViewById(R.id.ll_simple_loading);
        noDataView = (LinearLayout) findViewById(R.id.ll_simple_nodata);
        TextView nodataText = (TextView) findViewById(R.id.tv_simple_tishi);
        loadingAnimView = (LoadingView) findViewById(R.id.loading_data);
        ImageView icon = (ImageView) findViewById(R.id.iv_no_data);
        // The shared empty-page layout gets a store-specific icon and tip here.
        icon.setImageResource(R.mipmap.default_w_play);
        nodataText.setText(getResources().getString(R.string.game_no_recommend_shop));
        freshText = (TextView) findViewById(R.id.tv_simple_fresh);
        successView = (LinearLayout) findViewById(R.id.ll_recommendPrize_success);
        listView = (RefreshListView) findViewById(R.id.lv_recommend_prize);
    }

    @Override
    public void initData() {
        requestPrizes();
        listView.setOnRefreshListener(new SharePrizeRefreshListener(this));
        listView.setOnScrollListener(new SharePrizeScrollListener(this));
    }

    final void requestPrizes() {
        // The loading animation starts on every first-page request. Each state handled by
        // showState closes it.
        loadingAnimView.setOpenLoadingAnimation();
        pageNumber = 1;
        NearRecStoresRequest request = new NearRecStoresRequest(
                new SharePrizeListCallback(this,this,toastHelper),pageNumber,pageSize);
        RequestManager.getInstance().execute(request);
    }

    final void loadMorePrizes() {
        // pageNumber is sent as it is, so it must already hold the next page when this runs.
        NearRecStoresRequest request = new NearRecStoresRequest(
                new SharePrizeMoreCallback(this,this,toastHelper),pageNumber,pageSize);
        RequestManager.getInstance().execute(request);
    }

    /**
     * Does nothing while footer is null. Once it is set, its retry container gets
     * SharePrizeSubmitClickListener and the footer is put into a state.
     */
    final void setupFooter() {
        if(footer != null) {
            footer.getRetryContainer().setOnClickListener(new SharePrizeSubmitClickListener(this));
            footer.showState(LoadMoreView.STATE_RETRY, 0);
        }
    }

    void showState(int state) {
        // State 0 shows the no-data view, state 1 hides pagerView and shows successView, and state
        // 2 shows the no-network view. Each handled state ends the pull-to-refresh and closes the
        // animation, and any other value changes nothing.
        switch (state) {
            case 0:
                listView.onRefreshComplete();
                noWifiView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                loadingAnimView.setCloseLoadingAnimation();
                break;
            case 1:
                pagerView.setVisibility(View.GONE);
                successView.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                loadingAnimView.setCloseLoadingAnimation();
                break;
            case 2:
                listView.onRefreshComplete();
                noDataView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                noWifiView.setVisibility(View.VISIBLE);
                loadingAnimView.setCloseLoadingAnimation();
                break;
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        freshText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.tv_simple_fresh:
                // Shows progress and hides the no-network view before the first page is requested
                // again.
                loadingView.setVisibility(View.VISIBLE);
                noWifiView.setVisibility(View.GONE);
                loadingAnimView.setOpenLoadingAnimation();
                requestPrizes();
                break;
        }
        super.onClick(v);
    }

    /**
     * 检查权限
     */
    public boolean  checkLocationPermissions(){
        // isShow becomes true only when a permission request was made. A false return therefore
        // means location was started straight away.
        boolean isShow = false;
        int hasLocationPermission= ActivityCompat
                .checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        int hasLocationPermission2= ActivityCompat
                .checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        int hasPhonePermission= ActivityCompat
                .checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        // All three permissions must be granted. If any one is missing, all three are requested
        // again, including those already held.
        if (hasLocationPermission==PackageManager.PERMISSION_GRANTED &&
                hasLocationPermission2==PackageManager.PERMISSION_GRANTED &&
                hasPhonePermission==PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            // Request code 100 is matched by the case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions
                    (
                            this,
                            new String[]
                                    {

                                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                                            android.Manifest.permission.READ_PHONE_STATE
                                    }
                            , 100
                    );
            isShow = true;

        }
        return isShow;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // 请求被中断时结果为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                }

                break;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The shared ValidatingLocationManager instance is started with this activity.
        ValidatingLocationManager.getInstance().start(this);
    }

    /**
     * Holds the most recent dialog. Each call to showPermissionDialog replaces it with a new one.
     */
    Dialog permissionDialog;
    final void showPermissionDialog() {
        permissionDialog = new Dialog(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.no_title_dialog, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title))
                .setText(getResources().getString(R.string.game_nomal_request_title));
        ((TextView) view.findViewById(R.id.tv_dialog_content))
                .setText(getResources().getString(R.string.game_nomal_request_pression));
        TextView clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView noclear = (TextView) view.findViewById(R.id.tv_noclear);
        clear.setOnClickListener(new SharePrizeCloseClickListener(this));
        noclear.setOnClickListener(new SharePrizeDismissClickListener(this));
        // Back presses and touches outside the dialog both leave it open.
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setContentView(view);
        permissionDialog.show();
        // The width is set after show to 80% of the display width, for example 864 px on a 1080 px
        // display. The int cast drops any fraction.
        WindowManager.LayoutParams params = permissionDialog.getWindow().getAttributes();
        params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        permissionDialog.getWindow().setAttributes(params);
    }
    /**
     * Builds each row as a SharePrizeItem bound to this activity. hasMore always returns true.
     */
    class SharePrizeAdapter extends LoadMoreAdapter{

        public SharePrizeAdapter(List items, AbsListView listView) {
            super(items, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new SharePrizeItem(SharePrizeActivity.this);
        }
        @Override
        public boolean hasMore() {
            return true;
        }
    }
}
