/*
 * Demo screen for RefreshRecyclerView. initView builds 30 placeholder items and an adapter with a
 * header and an animated loading footer, then uses delayed handlers to simulate data. After 3 s,
 * RecyclerLoadTask shows the items. Pull-to-refresh goes through RefreshListener, and scrolling to
 * the end goes through LoadMoreListener. items and autoRefreshEnabled have package access, so
 * these helper classes read and change them.
 */
package com.mireno.game.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;
import com.mireno.game.views.RefreshRecyclerView;
import com.mireno.game.views.linearlayotmanager.CustomLinearLayoutManager;

import app.ui.dialog.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView分页刷新界面
 */
public class RecyclerViewActivity extends BaseActivity {


    //下拉刷新的RecyclerView
     RefreshRecyclerView recyclerView;

    /**
     * 是否继续上拉加载
     */
     boolean autoRefreshEnabled = true;

    /**
     * 测试列表实体
     */
     List items = new ArrayList();





    /**
     * All setup happens here; initData is empty.
     */
    @Override
    public void initView() {
        //初始化视图
        setContentView(R.layout.activity_recycler_view);
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);
        recyclerView = (RefreshRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));

        //获取list数据
        for (int i = 0; i < 30; i++) {
            // Every item uses the same layout and carries no data.
            items.add(new SimpleItem(R.layout.item_mymessage_info));
        }

        RecyclerAdapter adapter = new RecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addHeader(new SimpleItem(R.layout.headview_my_recommend_item) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                //可以自定义实体类覆盖该重写方法初始化headerview内容
            }
        });
        //垫底layout
        adapter.addFooter(new SimpleItem(R.layout.layout_small_laoding) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The superclass bind runs first, and the animation restarts on every bind of the
                // footer.
                super.onBindViewHolder(holder, position);
                //启动动画显示
                startLoadingAnimation(holder);

            }
        });
        //模拟数据延迟加载
        new Handler().postDelayed(new RecyclerLoadTask(this, adapter),
                3000);

        //下拉封装好的监听
        recyclerView.setOnRefreshRecyclerViewListener(new RefreshListener(this));
        //上拉监听更新数据
        recyclerView.addOnScrollListener(new LoadMoreListener(this, adapter));
        // This timer and the 16 s one below start from initView whether or not the user scrolls.
        new Handler().postDelayed(new LoadMoreCompleteTask2(this, adapter), 10000);

        new Handler().postDelayed(new LoadMoreErrorTask2(this, adapter), 16000);

    }

    @Override
    public void initData() {
    }

    /**
     * 显示出来加载动画
     * @param holder
     */
    void startLoadingAnimation(BaseViewHolder holder) {
        // The footer layout must contain an ImageView pb_loading whose background is an
        // AnimationDrawable; otherwise a cast here throws ClassCastException.
        ImageView iview = (ImageView) holder.getView(R.id.pb_loading);
        AnimationDrawable gifAnimation = (AnimationDrawable) iview.getBackground();
        // With one-shot off, the frames loop until stopped.
        gifAnimation.setOneShot(false);
        gifAnimation.start();
    }

    /**
     * The empty override replaces the base class version, so none of its window setup runs.
     */
    @Override
    public void setupWindowFlags() {
    }

    @Override
    public void initListener() {

    }

    /**
     * Only shows a toast; the list's own pull-to-refresh is handled by RefreshListener.
     */
    @Override
    public void onRefresh() {
        showAutoRefreshStart();
    }

    private void showAutoRefreshStart() {
        showToastAsync("开始自动刷新加载数据");
    }
}
