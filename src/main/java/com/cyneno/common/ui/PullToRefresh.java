/*
 * Lays out a pull-down refresh header above one content view and moves both by paddingOffset,
 * which is 0 at rest and negative while pulled. Touches pass through dispatchTouchEvent to a
 * GestureDetector, whose onScroll grows the pull while the list or scroll view is at its top and
 * sets PULLING or READY. Release turns these into HOLDING or RELEASING and starts ScrollRunnable,
 * which animates the offset back to 0 or to one header height. Reaching header height while
 * RELEASING enters LOADING and calls the update handler. setUpdateDateAndRefresh later returns the
 * header to IDLE at the top.
 */
package com.cyneno.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.cyneno.common.LogUtils;
import com.cyneno.common.R;
import com.cyneno.common.ScreenUtil;

/**
 *  类 名：PullToRefresh
 *  类描述：下拉刷新
 */
public class PullToRefresh extends FrameLayout
        implements GestureDetector.OnGestureListener {

    /**
     * States of the refresh cycle. PULLING and READY are set during a drag and HOLDING and
     * RELEASING on release. LOADING follows once the header settles at full height while
     * RELEASING, IDLE returns after setUpdateDateAndRefresh, and only setRefreshDone sets DONE.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_PULLING = 2;
    public static final int STATE_HOLDING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_RELEASING = 5;
    public static final int STATE_LOADING = 6;
    public static final int STATE_DONE = 7;
    /**
     * Header height in pixels, 53dp times density, so 106 at density 2. A pull beyond it counts as
     * READY, and the refresh position shows exactly this much header.
     */
    private final int headerHeight = (int) (53.0F * ScreenUtil.getDensity());
    private final String TAG = "PullToRefresh";
    private TextView titleView;
    private ImageView arrowView;
    private FrameLayout arrowContainer;
    private String updateDate;
    /**
     * Vertical shift of header and content, never above 0. At -60, the content top and the header
     * bottom both sit at 60 px.
     */
    private int paddingOffset;
    /**
     * True while an animation runs; in IDLE the offset moves only while this is set, and at the
     * end of a run it takes the last header-height check.
     */
    private boolean isScrolling;
    private GestureDetector gestureDetector;
    private ProgressBar progressBar;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    /**
     * Records which way the arrow points, so each rotation runs once per crossing of header
     * height.
     */
    private boolean arrowDown = true;
    private OnUpdateHandle updateHandle;
    private OnScrollHandle scrollHandle;
    private int state;
    private ScrollRunnable scrollRunnable;
    /**
     * When false, onScroll ignores drags, so no pull starts.
     */
    private boolean canUpdate = true;

    public PullToRefresh(Context context) {
        super(context);
        initViews();
        initGesture();
    }

    public PullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initGesture();
    }

    public PullToRefresh(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initGesture();
    }

    /**
     * dispatchTouchEvent:
     * 函数功能：touch 事件的回调
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.logInfo("PullToRefresh", "touchtouch reflash called "
                + event.getAction());
        // Default result while an animation runs, replaced by the children's result unless
        // loading.
        boolean handled = this.isScrolling;
        // The detector sees every event, even while loading, but onScroll returns early then.
        this.gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            // On lift or cancel, a drag within header height becomes HOLDING and one beyond it
            // becomes RELEASING before handleRelease picks the animation.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                if (state == STATE_PULLING) {
                    state = STATE_HOLDING;
                }
                if (state == STATE_READY) {
                    state = STATE_RELEASING;
                }
                handleRelease();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildAt(1).getTop() != 0)
                    updateHeader();
                break;
        }
        // While loading, the original event is not passed to the children.
        if (state != STATE_LOADING)
            handled = super.dispatchTouchEvent(event);
        // Whenever the header is pulled out, the same event is rewritten to CANCEL and sent again,
        // so children drop any press or scroll they began while this layout tracks the pull.
        if (getChildAt(1).getTop() != 0) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(event);
            updateHeader();
        }
        return handled;
    }

    /**
     * initGesture:
     * 函数功能：初始化 GestureDetector 手势路劲
     */
    private void initGesture() {
        // This layout is its own OnGestureListener; long press is turned off so a held finger
        // keeps producing scroll callbacks.
        this.gestureDetector = new GestureDetector(this);
        this.scrollRunnable = new ScrollRunnable();
        this.state = STATE_IDLE;
        this.gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * updateHeader:
     * 函数功能：更新刷新头的UI
     */
    private void updateHeader() {
        // Child 0 is the header added in initViews and child 1 the content.
        View header = getChildAt(0);
        View content = getChildAt(1);
        if (this.updateDate == null) {
            this.updateDate = "";
        }
        switch (state) {
            case STATE_IDLE:
                if (header.getVisibility() != View.INVISIBLE) {
                    header.setVisibility(View.INVISIBLE);
                }
            case STATE_HOLDING:
            case STATE_PULLING:
                // Offsetting by the target minus the current top puts the content top at
                // -paddingOffset; with offset -60 and top 20 it moves by 40.
                content.offsetTopAndBottom(-paddingOffset - content.getTop());
                if (header.getVisibility() != View.VISIBLE) {
                    header.setVisibility(View.VISIBLE);
                }
                // Puts the header top at -headerHeight - paddingOffset, so its bottom meets the
                // content top, as in onLayout.
                header.offsetTopAndBottom(-headerHeight - paddingOffset
                        - header.getTop());
                titleView.setText(getContext().getResources().getString(R.string.pull_to_refresh) + "\n" + updateDate);
                progressBar.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                // The arrow turns back down only when it was pointing up.
                if (!arrowDown) {
                    arrowDown = true;
                    arrowView.setAnimation(rotateDownAnimation);
                    rotateDownAnimation.start();
                }
                break;
            case STATE_RELEASING:
            case STATE_READY:
                content.offsetTopAndBottom(-paddingOffset - content.getTop());
                if (header.getVisibility() != View.VISIBLE) {
                    header.setVisibility(View.VISIBLE);
                }
                header.offsetTopAndBottom(-headerHeight - paddingOffset
                        - header.getTop());
                titleView.setText(getResources().getString(R.string.release_to_refresh) + "\n" + updateDate);
                progressBar.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                // Turns up only on the first frame past header height.
                if (arrowDown) {
                    arrowDown = false;
                    arrowView.setAnimation(rotateUpAnimation);
                    rotateUpAnimation.start();
                }
                break;
            case STATE_LOADING:
                content.offsetTopAndBottom(-paddingOffset - content.getTop());
                // The arrow is taken out of layout and its rotation cleared, leaving only the
                // progress bar in the container.
                int headerTop = header.getTop();
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (arrowView.getVisibility() != View.INVISIBLE) {
                    arrowView.setVisibility(View.INVISIBLE);
                }
                titleView.setText(getResources().getString(R.string.common_loading) + "\n" + updateDate);
                header.offsetTopAndBottom(-headerHeight - paddingOffset
                        - headerTop);
                if (header.getVisibility() != View.VISIBLE) {
                    header.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                arrowView.clearAnimation();
                break;
            default:
                break;
        }
        invalidate();
    }

    private void initViews() {
        Context context = getContext();
        // Both rotations turn 180 degrees about the arrow's center in 200 ms and keep their end
        // angle, so the arrow stays up or down between switches.
        this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.rotateUpAnimation.setInterpolator(new LinearInterpolator());
        this.rotateUpAnimation.setDuration(200L);
        this.rotateUpAnimation.setFillAfter(true);
        this.rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.rotateDownAnimation.setInterpolator(new LinearInterpolator());
        this.rotateDownAnimation.setDuration(200L);
        this.rotateDownAnimation.setFillAfter(true);
        final View header = LayoutInflater.from(context).inflate(
                R.layout.common_update_bar, null);
        header.setVisibility(View.INVISIBLE);
        // Added during construction, before any child from a layout file, so the header is child 0
        // and the content becomes child 1.
        addView(header);
        this.arrowView = new ImageView(context);
        FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.arrowView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.arrowView.setLayoutParams(arrowParams);
        this.arrowView.setImageResource(R.mipmap.common_update_arrow_down);
        this.arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The arrow and progress bar are stacked in this container, and updateHeader shows one of
        // them at a time.
        arrowContainer = (FrameLayout) getChildAt(0).findViewById(
                R.id.iv_content);
        arrowContainer.addView(this.arrowView);
        arrowContainer.setBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        this.progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleLargeInverse);
        int padding = (int) (12.0F * ScreenUtil.getDensity());
        this.progressBar.setPadding(padding, padding, padding, padding);
        this.progressBar.setLayoutParams(progressParams);
        arrowContainer.addView(this.progressBar);
        // The title lies inside the header, which is already a child, so it is found from this
        // layout.
        this.titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The header sits directly above the content, both shifted by -paddingOffset. At density 2
        // with offset 0 the header spans -106 to 0, out of view; with offset -60 it spans -46 to
        // 60 and the content starts at 60.
        getChildAt(0).layout(0, -headerHeight - paddingOffset,
                getMeasuredWidth(), -paddingOffset);
        getChildAt(1).layout(0, -paddingOffset, getMeasuredWidth(),
                getMeasuredHeight() - paddingOffset);
    }

    /**
     * setUpdateDateAndRefresh:
     * 函数功能：设置刷新时间
     *
     * @param date 刷新时间
     */
    public void setUpdateDateAndRefresh(String date) {
        this.updateDate = date;
        // Only a shown header is animated back; at offset 0 just the date changes.
        if (this.paddingOffset != 0) {
            this.state = PullToRefresh.STATE_IDLE;
            animateBackToTop();
        }
    }

    public boolean isHeaderShown() {
        return this.paddingOffset != 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets the detector go on to report scrolls for this gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * onScroll:
     * 函数功能：下拉刷新的回调函数
     */
    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is negative when the finger moves down. Half of it is added, so
        // a 40px drag down changes the offset by -20. Always returns false so the event is not
        // consumed.
        LogUtils.logInfo("PullToRefresh", "XXXsCROLL paramFloat2="
                + distanceY + " mPadding=" + this.paddingOffset);
        View content = getChildAt(1);
        if (!canUpdate || getChildCount() == 0 || state == STATE_LOADING) {
            return false;
        }
        if (content instanceof AbsListView) {
            if (((AbsListView) content).getChildAt(0) != null) {
                boolean atTop = ((AbsListView) content).getFirstVisiblePosition() == 0
                        && ((AbsListView) content).getChildAt(0).getTop() == 0;
                // With atTop true, the condition reduces to atTop and a move that is not mostly
                // horizontal.
                if ((!atTop || !(Math.abs(distanceX) > Math.abs(distanceY))) && atTop
                        && ((AbsListView) content).getChildAt(0) != null
                        && ((AbsListView) content).getChildAt(0).getTop() == 0) {
                    this.paddingOffset = (int) (this.paddingOffset + distanceY / 2.0F);
                    // Pushing back up can shrink the pull but never lift the header past its rest
                    // position.
                    if (this.paddingOffset > 0) {
                        this.paddingOffset = 0;
                    }
                    // With headerHeight 106, an offset of -100 is PULLING, and a further 40 px
                    // drag down adds -20, giving -120, which is READY.
                    if (Math.abs(this.paddingOffset) <= this.headerHeight)
                        this.state = PullToRefresh.STATE_PULLING;
                    else
                        this.state = PullToRefresh.STATE_READY;
                    if (scrollHandle != null) {
                        // Only the list branch reports the offset to the scroll handle.
                        scrollHandle.onScroll2(paddingOffset);
                    }
                    updateHeader();
                }
            }
        } else if (content instanceof ScrollView) {
            int scrollY = ((ScrollView) content).getScrollY();
            boolean atTop = scrollY == 0;
            if ((!atTop || !(Math.abs(distanceX) > Math.abs(distanceY))) && atTop
                    && ((ScrollView) content).getChildAt(0) != null
                    && ((ScrollView) content).getScrollY() == 0) {
                this.paddingOffset = (int) (this.paddingOffset + distanceY / 2.0F);
                if (this.paddingOffset > 0) {
                    this.paddingOffset = 0;
                }
                if (Math.abs(this.paddingOffset) <= this.headerHeight)
                    this.state = PullToRefresh.STATE_PULLING;
                else
                    this.state = PullToRefresh.STATE_READY;
                updateHeader();
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private boolean handleRelease() {
        boolean headerHidden;
        // With the header at rest there is nothing to animate, and true is returned.
        if (paddingOffset < 0) {
            switch (state) {
                case STATE_RELEASING:
                    state = STATE_RELEASING;
                    animateToRefreshHeight();
                    break;
                case STATE_HOLDING:
                    // A short pull falls back to IDLE, while one at exactly header height stays
                    // HOLDING; either way the header slides back to the top.
                    if (Math.abs(paddingOffset) < headerHeight) {
                        state = STATE_IDLE;
                    }
                    animateBackToTop();
                    break;
            }
            headerHidden = false;
        } else {
            headerHidden = true;
        }
        return headerHidden;
    }

    private void animateBackToTop() {
        // Distance -paddingOffset brings the offset to 0; from -120 the frame steps add up to
        // +120.
        this.scrollRunnable.startScroll(-paddingOffset, 700);
    }

    public void animateToRefreshHeight() {
        // Distance -paddingOffset - headerHeight stops at one header height; from -150 with
        // headerHeight 106 the steps add up to +44, leaving -106.
        this.scrollRunnable.startScroll(-paddingOffset - headerHeight, 700);
    }

    public void startRefreshing() {
        // Starts a refresh without a drag: from offset 0 the header slides down to full height and
        // then enters LOADING.
        this.state = PullToRefresh.STATE_RELEASING;
        animateToRefreshHeight();
    }

    /**
     * delta is the per-frame step. scrolling is false only when the header sits exactly at
     * header height. In IDLE the offset moves only while an animation runs. In LOADING, READY and
     * PULLING it stays fixed.
     */
    public void moveHeader(float delta, boolean scrolling) {
        if (state != PullToRefresh.STATE_IDLE) {
            // Here scrolling is false once the header sits at header height, so a RELEASING
            // animation turns into LOADING and the update handler is called once.
            if (!scrolling && state == PullToRefresh.STATE_RELEASING) {
                state = PullToRefresh.STATE_LOADING;
                if (updateHandle != null) {
                    updateHandle.onUpdate();
                }
            }
            if (state == PullToRefresh.STATE_RELEASING
                    || state == PullToRefresh.STATE_HOLDING)
                this.paddingOffset = (int) (this.paddingOffset + delta);
        } else if (isScrolling) {
            this.paddingOffset = (int) (this.paddingOffset + delta);
        }
    }

    public void setUpdateDate(String date) {
        this.updateDate = date;
    }

    public void setUpdateHandle(OnUpdateHandle updateHandle) {
        this.updateHandle = updateHandle;
    }

    public void setmOnScrollHandle(OnScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }

    public void setRefreshDone() {
        // DONE matches no case in updateHeader, and moveHeader leaves the offset alone in this
        // state.
        this.state = PullToRefresh.STATE_DONE;
        invalidate();
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    /**
     * Receives paddingOffset, 0 or below, on each list drag that moves the header.
     */
    public interface OnScrollHandle {
        void onScroll2(float offset);
    }

    /**
     * Called once when the header settles at refresh height.
     */
    public interface OnUpdateHandle {
        void onUpdate();
    }

    /**
     * ScrollRunnable:
     * 类描述：下拉刷新手势路径执行器
     */
    class ScrollRunnable implements Runnable {

        private Scroller scroller;
        private int lastX;

        public ScrollRunnable() {
            Context context = PullToRefresh.this.getContext();
            // Only X is animated; startScroll maps the offset change onto it.
            this.scroller = new Scroller(context);
        }

        private void stopScroll() {
            // Drops a pending frame, so a new animation replaces the running one.
            PullToRefresh.this.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Taken before this frame's move, so the frame after the header lands at header height
            // sees false.
            boolean scrolling = Math.abs(paddingOffset) != headerHeight;
            boolean running = this.scroller.computeScrollOffset();
            int currX = this.scroller.getCurrX();
            // Only the scroller's X is used. It runs from 0 to -distance, and the frame step is
            // lastX - currX.
            int step = this.lastX - currX;
            PullToRefresh.this.moveHeader(step, scrolling);
            PullToRefresh.this.updateHeader();
            // Scroller reports true on the frame that lands on its final X, so one more run
            // follows with a step of 0; that run can switch RELEASING to LOADING.
            if (running) {
                this.lastX = currX;
                PullToRefresh.this.post(this);
            } else {
                // Keeps the last check, so a run ending at exactly header height leaves
                // isScrolling false.
                isScrolling = scrolling;
                PullToRefresh.this.removeCallbacks(this);
            }
        }

        public void startScroll(int x, int duration) {
            int distance = 0;

            // A zero distance becomes -1, so the scroller still gets a one-pixel run, which shifts
            // the offset by -1.
            if (x == 0)
                distance = x - 1;
            else
                distance = x;
            stopScroll();
            this.lastX = 0;
            // Scroller X runs from 0 to -distance, so the summed steps lastX - currX come to
            // +distance.
            this.scroller.startScroll(0, 0, -distance, 0, duration);
            // Set before posting, so IDLE animations move the offset from the first frame.
            isScrolling = true;
            PullToRefresh.this.post(this);
        }
    }
}
