/*
 * A ListView with pull-to-refresh. A header above the list is hidden by a top padding equal to
 * minus its measured height, and pulling down at the top shrinks that padding to reveal it.
 * onTouchEvent drives a three-state machine shared with updateHeaderState, which swaps the text,
 * arrow and spinner and calls the listener when refreshing starts. The owner ends a refresh with
 * onRefreshComplete, and startRefreshing enters the same state from code.
 */
package com.mireno.game.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.R;

import app.ui.dialog.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView {

	private static final int STATE_NORMAL = 0;// 正常
	private static final int STATE_READY = 1;// 准备刷新
	private static final int STATE_REFRESHING = 2;// 正在刷新
	/**
	 * While REFRESHING, pulls are ignored until onRefreshComplete or a release resets the state.
	 */
	private int currentState = STATE_NORMAL;// 当前状态;

	private View headerView;
	private int headerHeight;
	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;
	private TextView tvTime;
	private ImageView ivArrow;
	private TextView tvState;
	private ImageView pbLoading;
	private View footerView;
	/**
	 * When true, onRefreshComplete treats the call as ending a load-more and leaves the header
	 * alone.
	 */
	private boolean loadingMore = false;// 记录是否正在加载更多;
	/**
	 * -1 means no start point has been recorded for the current gesture; UP and CANCEL reset it.
	 */
	private int startY = -1;
	private int footerHeight;

	public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initHeader();
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public RefreshListView(Context context) {
		this(context, null);
	}

	private void initHeader() {
		headerView = View.inflate(getContext(), R.layout.pull_to_refresh_header, null);
		addHeaderView(headerView);
		tvState = (TextView) headerView.findViewById(R.id.tv_state);
		tvTime = (TextView) headerView.findViewById(R.id.tv_time);
		ivArrow = (ImageView) headerView.findViewById(R.id.iv_arrow);
		pbLoading = (ImageView) headerView.findViewById(R.id.pb_loading);
		pbLoading.setImageResource(R.drawable.bga_refresh_loding);
		// measure(0, 0) uses unspecified specs so the header reports its natural height before
		// layout. An equal negative top padding then hides exactly that height.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		headerView.setPadding(0, -headerHeight, 0, 0);

		initAnimations();
		updateTime();
	}

	private void initFooter() {
		footerView = View.inflate(getContext(), R.layout.pull_to_refresh_footer, null);
		LinearLayout showLayout = (LinearLayout) footerView.findViewById(R.id.ll_show);
		LinearLayout buttomLayout = (LinearLayout) footerView.findViewById(R.id.ll_buttom);
		
		addFooterView(footerView);
		footerView.measure(0, 0);
		footerHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, -footerHeight, 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// If no DOWN set a start point, the first MOVE seen here is used instead.
			if (startY == -1) {
				startY = (int) ev.getY();
			}
			int endY = (int) ev.getY();
			int dy = endY - startY;
			if (currentState == STATE_REFRESHING) {
				// 如果当前状态是正在刷新，头布局即被解析出来。
				break;
			}
			int firstVisiblePosition = getFirstVisiblePosition();
			// A pull only counts when dragging down while position 0, the header itself, is the
			// first visible row.
			if (dy > 0 && firstVisiblePosition == 0) {
				// Example: with headerHeight 120, dy 150 gives a padding of 30, so the header is
				// fully shown and the state becomes READY. dy 80 gives -40, which stays NORMAL.
				int paddingTop = -headerHeight + dy;
				if (paddingTop > 0 && currentState != STATE_READY) {
					currentState = STATE_READY;
					updateHeaderState();
				} else if (paddingTop <= 0 && currentState != STATE_NORMAL) {
					currentState = STATE_NORMAL;
					updateHeaderState();
				}
				headerView.setPadding(0, paddingTop, 0, 0);
				// Consuming the move keeps the list from scrolling while the header is pulled.
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (currentState == STATE_READY) {
				currentState = STATE_NORMAL;
				updateHeaderState();
			}
			if (currentState == STATE_NORMAL) {
				headerView.setPadding(0, -headerHeight, 0, 0);
			}
			break;
		// Releasing in READY starts refreshing with the header fully shown, and releasing in
		// NORMAL hides it again. In REFRESHING the padding is left as it is.
		case MotionEvent.ACTION_UP:
			startY = -1;
			if (currentState == STATE_READY) {
				currentState = STATE_REFRESHING;
				headerView.setPadding(0, 0, 0, 0);
				updateHeaderState();
			} else if (currentState == STATE_NORMAL) {
				headerView.setPadding(0, -headerHeight, 0, 0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void initAnimations() {
		rotateUp = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(300);
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDown.setDuration(300);
		rotateDown.setFillAfter(true);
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
			// The pb_loading background must be an AnimationDrawable for this cast.
			// setOneShot(false) makes it loop rather than stop after one pass.
			AnimationDrawable background = (AnimationDrawable) pbLoading.getBackground();
			background.setOneShot(false);
			background.start();
			ivArrow.clearAnimation();
			ivArrow.setVisibility(View.INVISIBLE);
			// The listener is called after the header already shows the refreshing look, both on a
			// release and from startRefreshing.
			if (listener != null) {
				listener.onRefresh();
			}
			break;
		default:
			break;
		}
	}

	public void onRefreshComplete() {
		if (!loadingMore) {// 正在下拉刷新
			headerView.setPadding(0, -headerHeight, 0, 0);
			tvState.setText(AppUtil.getAppResources().getString(R.string.game_nomal_refreshlistview));
			pbLoading.clearAnimation();
			pbLoading.setVisibility(View.INVISIBLE);
			ivArrow.setVisibility(View.VISIBLE);
			// Resetting to NORMAL lets the next pull be tracked again.
			currentState = STATE_NORMAL;
			updateTime();
		} else {
			// 正在加载更多
			footerView.setPadding(0, -footerHeight, 0, 0);
			loadingMore = false;
		}
	}

	public void startRefreshing() {
		currentState = STATE_REFRESHING;
		headerView.setPadding(0, 0, 0, 0);
		updateHeaderState();
	}

	private OnRefreshListener listener;

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	private void updateTime() {
		// Gives the current time in the default locale and time zone, set when the header is built
		// and after each finished refresh.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		tvTime.setText(time);
	}

	float lastX;
	float lastY;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float moveX = ev.getX();
			float moveY = ev.getY();
			double dealtX = 0;
			double dealtY = 0;
			// dealtX and dealtY measure movement since the previous event, not since DOWN. A move
			// that is more horizontal than vertical is not intercepted, so children can take it.
			dealtX += Math.abs(moveX - lastX);
			dealtY += Math.abs(moveY - lastY);
			lastX = moveX;
			lastY = moveY;
			if (dealtX > dealtY) {
				return false;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
