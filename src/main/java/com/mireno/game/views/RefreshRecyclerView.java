/*
 * A RecyclerView with pull-to-refresh. A header item is attached to the RecyclerAdapter in
 * setAdapter and kept collapsed by negative top padding, then revealed by pulling down while the
 * view cannot scroll further up. The header's views, the arrow animations and the time are taken
 * each time the header item is bound, so onTouchEvent and updateHeaderState act on the header
 * bound last. The owner ends a refresh with onRefreshComplete.
 */
package com.mireno.game.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;

import app.ui.dialog.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshRecyclerView extends RecyclerView {
    private static final int STATE_NORMAL = 0;// 正常
    private static final int STATE_READY = 1;// 准备刷新
    private static final int STATE_REFRESHING = 2;// 正在刷新
    /**
     * These fields are null until the header item is first bound, and pull handling relies on them
     * being set.
     */
    LinearLayout headerLayout;
    private RecyclerAdapter itemAdapter;
    private int currentState = STATE_NORMAL;// 当前状态;
    int headerHeight;
    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;

    TextView tvTime;
    ImageView ivArrow;
    TextView tvState;
    ImageView pbLoading;
    private SimpleItem headerItem;
    private OnRefreshRecyclerViewListener listener;
    int savedHeaderHeight = 0;

    /**
     * Makes headerHeight come from the first positive measurement only. Later measures include the
     * negative padding set on bind, which leaves only about 2 px.
     */
    boolean firstLayout = true;

    private boolean loadingMore = false;// 记录是否正在加载更多;
    private int startY = -1;
    
    @Override
    public RecyclerAdapter getAdapter() {
       return itemAdapter;
    }

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeaderItem();
    }

    @Override
    public void setAdapter(
            RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be a non-null RecyclerAdapter, because the cast and setHeaderItem run
        // on it unchecked. The same header item is attached to each adapter that is set.
        itemAdapter = (RecyclerAdapter) adapter;
        itemAdapter.setHeaderItem(headerItem);
    }

    private void initFooterItem() {
        SimpleItem footer = new SimpleItem(R.layout.pull_to_refresh_footer) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

        };
    }

    private void initHeaderItem() {
        headerItem = new SimpleItem(R.layout.pull_to_refresh_header) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                headerLayout = (LinearLayout) holder.findViewById(R.id.ll_refresh);
                tvTime = (TextView) holder.findViewById(R.id.tv_time);
                tvState = (TextView) holder.findViewById(R.id.tv_state);
                ivArrow = (ImageView) holder.findViewById(R.id.iv_arrow);
                pbLoading = (ImageView) holder.findViewById(R.id.pb_loading);
                pbLoading.setImageResource(R.drawable.bga_refresh_loding);
                headerLayout.measure(0, 0);
                // measure(0, 0) gives the natural height before layout, and the first positive
                // value is kept as headerHeight.
                if (headerLayout.getMeasuredHeight() > 0 && firstLayout) {
                    firstLayout = false;
                    headerHeight = headerLayout.getMeasuredHeight();
                }
                if(savedHeaderHeight==0 && headerHeight!=0){
                    savedHeaderHeight = headerHeight;
                }
                // Collapses the header to 2 px rather than 0, so with headerHeight 120 the padding
                // is -118.
                headerLayout.setPadding(0, (-headerHeight)+2, 0, 0);
                // Arrow animations and the time label are renewed on every bind of the header.
                initAnimations();
                updateTime();
            }
        };
    }

    @Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewParent parent = getParent();
		
		// Climbs the parent chain to the nearest CoordinatorLayout, then checks its children from
		// last to first and returns at the first AppBarLayout found.
		while(parent!=null&&!(parent instanceof  CoordinatorLayout)){
			parent =parent.getParent();
		}
		if(parent instanceof  CoordinatorLayout){
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
			int count = coordinatorLayout.getChildCount();
			for(int i=count-1;i>=0;i--){
		        View child = coordinatorLayout.getChildAt(i);
		        if(child instanceof AppBarLayout){
		        	AppBarLayout appBarLayout = (AppBarLayout)child;
		        	return;
		        }
			}
		}
	}

	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Caps the pull at 400 px, so with headerHeight 120 a 600 px drag is treated as 400 and
        // gives a top padding of 280.
        int maxPullHeight = 400;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY == -1) {
                    startY = (int) ev.getY();
                }
                int endY = (int) ev.getY();
                int dy = endY - startY;
                // 如果当前状态是正在刷新，头布局即被解析出来。
                if (currentState != STATE_REFRESHING && dy > 0) {
                    if(dy>maxPullHeight){
                        dy = maxPullHeight;
                    }
                    // canScrollVertically(-1) is false only when the content is at its top, so
                    // pulls in the middle of the list scroll normally.
                    if (!canScrollVertically(-1)) {
                            int paddingTop = -headerHeight + dy;
                            // Example: with headerHeight 120, dy 150 gives a padding of 30 and
                            // READY, while dy 100 gives -20 and NORMAL.
                            if (paddingTop > 0 && currentState != STATE_READY) {
                                currentState = STATE_READY;
                                updateHeaderState();
                            } else if (paddingTop <= 0 && currentState != STATE_NORMAL) {
                                currentState = STATE_NORMAL;
                                updateHeaderState();
                            }
                            headerLayout.setPadding(0, paddingTop, 0, 0);
                            // Consuming the move stops the RecyclerView from scrolling while the
                            // header is pulled.
                            return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // A cancelled pull never starts refreshing; the header is hidden again.
                if (currentState == STATE_READY) {
                    currentState = STATE_NORMAL;
                    updateHeaderState();
                }
                if (currentState == STATE_NORMAL) {
                    headerLayout.setPadding(0, (-headerHeight)+2, 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                startY = -1;
                // Releasing in READY shows the header at full height and starts refreshing, and
                // releasing in NORMAL collapses it. While REFRESHING nothing changes.
                if (currentState == STATE_READY) {
                    currentState = STATE_REFRESHING;
                    headerLayout.setPadding(0, 0, 0, 0);
                    updateHeaderState();
                } else if (currentState == STATE_NORMAL) {
                    headerLayout.setPadding(0, (-headerHeight)+2, 0, 0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    private void updateHeaderState() {
        switch (currentState) {
            case STATE_NORMAL:
                tvState.setText(AppUtil.getAppResources().getString(R.string.game_nomal_refreshlistview));
                pbLoading.setVisibility(View.INVISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrow.startAnimation(rotateDown);
                break;
            case STATE_READY:
                tvState.setText(AppUtil.getAppResources().getString(R.string.game_nomal_refreshlistview1));
                pbLoading.setVisibility(View.INVISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrow.startAnimation(rotateUp);
                break;
            case STATE_REFRESHING:
                tvState.setText(AppUtil.getAppResources().getString(R.string.game_nomal_refreshlistview2));
                pbLoading.setVisibility(View.VISIBLE); // 替换成正在刷新的动画
                // The pb_loading background must be an AnimationDrawable for this cast. It is set
                // to loop and runs while the spinner is shown.
                AnimationDrawable background = (AnimationDrawable) pbLoading.getBackground();
                background.setOneShot(false);
                background.start();
                ivArrow.clearAnimation();
                ivArrow.setVisibility(View.INVISIBLE);
                // The listener fires once on each entry into REFRESHING, after the header already
                // shows the refreshing text.
                if (listener != null) {
                    listener.onRefresh();
                }
                break;
        }
    }

    public void onRefreshComplete() {
        // With no load-more running, collapses the header back to 2 px and returns to NORMAL so
        // pulls are tracked again.
        if (!loadingMore) {// 正在下拉刷新
            headerLayout.setPadding(0, -headerHeight+2, 0, 0);
            tvState.setText(AppUtil.getAppResources().getString(R.string.game_nomal_refreshlistview));
            pbLoading.clearAnimation();
            pbLoading.setVisibility(View.INVISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            currentState = STATE_NORMAL;
            updateTime();
        } else {
            // 正在加载更多
            loadingMore = false;
        }
    }

    public void setOnRefreshRecyclerViewListener(OnRefreshRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnRefreshRecyclerViewListener {
        void onRefresh();
    }

    final void updateTime() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Gives the current time in the default locale and time zone, shown on every header bind
        // and after each finished refresh.
        tvTime.setText(time);
    }

    final void initAnimations() {
        // Both rotations turn the arrow half a turn about its center in 300 ms and keep the end
        // angle, so rotateDown starts from where rotateUp left it.
        rotateUp = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(300);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(300);
        rotateDown.setFillAfter(true);
    }


}
