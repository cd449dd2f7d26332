/*
 * A list footer holder that shows one of five load-more states: loading with a looping frame
 * animation, retry, hidden, end of list, or a nearby section. createView inflates the layout and
 * looks up its views, so it must run before onBind or showState, which use them. onBind treats the
 * bound data as an Integer state code and passes it with the position to showState. showState
 * hides every container, makes the item visible, then reveals only what the state needs.
 */
package loadmore;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

public class LoadMoreView extends BindableHolder {
    //加载中
    public static final int STATE_LOADING = 0;
    //重试显示
    public static final int STATE_RETRY = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int STATE_END = 3;

    public static final int STATE_NEARBY = 4;

    private LinearLayout loadingContainer;
    private LinearLayout retryContainer;
    private LinearLayout endContainer;
    private LinearLayout nearbyContainer;
    private TextView checkFreshView;

    private ImageView progressImage;
    private TextView loadMoreText;
    private TextView endText;

    public TextView getEndText() {
        return endText;
    }

    public TextView getLoadMoreText() {
        return loadMoreText;
    }

    /**
     * Returns the same view as getLoadMoreText, and getRightText likewise returns the same view as
     * getEndText.
     */
    public TextView getLeftText() {
        return loadMoreText;
    }

    public TextView getRightText() {
        return endText;
    }

    public LinearLayout getRetryContainer() {
        return retryContainer;
    }

    public TextView getCheckFreshText() {
        return checkFreshView;
    }

    private View rootView;
    private RelativeLayout allItemLayout;

    public LoadMoreView() {

    }

    @Override
    public void onBind(Object data, int position) {
        // A non-Integer data object throws ClassCastException here. A null one throws
        // NullPointerException when showState switches on it.
        showState((Integer) data, position);
    }

    @Override
    public View createView() {
        // Inflated with the application context and no parent, so the layout root's own layout
        // parameters are not applied.
        rootView = View.inflate(AppUtil.getAppContext(), R.layout.item_loadmore , null);

        allItemLayout = (RelativeLayout) rootView.findViewById(R.id.rl_all_item);
        loadingContainer = (LinearLayout) rootView.findViewById(R.id.item_loadmore_container_loading);
        retryContainer = (LinearLayout) rootView.findViewById(R.id.item_loadmore_container_retry);
        endContainer = (LinearLayout) rootView.findViewById(R.id.item_loadmore_aleady_end);
        progressImage = (ImageView) rootView.findViewById(R.id.pb_loading);
        loadMoreText = (TextView) rootView.findViewById(R.id.tv_show_loadmore);
        endText = (TextView) rootView.findViewById(R.id.tv_show_end);
        nearbyContainer = (LinearLayout) rootView.findViewById(R.id.item_loadmore_nearbyplay);
        checkFreshView = (TextView) rootView.findViewById(R.id.tv_check_fresh);
        return rootView;
    }

    public void showState(Integer state, int position) {
        // Resetting every container keeps an earlier state from staying visible when the holder is
        // rebound to another state.
        loadingContainer.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
        endContainer.setVisibility(View.GONE);
        nearbyContainer.setVisibility(View.GONE);
        allItemLayout.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_LOADING:
                // The cast requires the progress image's background to be an AnimationDrawable;
                // any other background throws ClassCastException.
                AnimationDrawable frameAnimation = (AnimationDrawable)progressImage.getBackground();
                frameAnimation.setOneShot( false );
                //开始循环播放动画
                frameAnimation.start();
                progressImage.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.VISIBLE);
                break;
            case STATE_RETRY:
                progressImage.clearAnimation();
                retryContainer.setVisibility(View.VISIBLE);
                break;
            case STATE_HIDDEN:
                progressImage.clearAnimation();
                // Hides the whole item. The next showState call makes it visible again.
                allItemLayout.setVisibility(View.GONE);
                break;
            case STATE_END:
                // The position decides the look: 0 or more shows the end container, while a
                // negative position shows the nearby container, as STATE_NEARBY does.
                if (position >= 0) {
                    progressImage.setVisibility(View.INVISIBLE);
                    progressImage.clearAnimation();
                    endContainer.setVisibility(View.VISIBLE);
                } else {
                    nearbyContainer.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_NEARBY:
                progressImage.clearAnimation();
                nearbyContainer.setVisibility(View.VISIBLE);
                break;
            default:
                progressImage.clearAnimation();
                break;
        }

    }
}
